// Stand-in for Google Mobile Ads (play-services-ads) AdRequest: only the members this project calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
