// Stand-in for the Yandex Mobile Ads SDK's AdRequest: only the members this project calls/touches.
package com.yandex.mobile.ads;

import android.location.Location;
import java.util.List;

public class AdRequest {
    /**
     * Arguments ignored; Yandex's builder keeps them.
     */
    public static class Builder {
        public Builder() {
        }

        public Builder withLocation(Location location) {
            return this;
        }

        public Builder withContextQuery(String query) {
            return this;
        }

        public Builder withContextTags(List<String> tags) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
