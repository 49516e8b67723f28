// Stand-in for the AdColony SDK's AdColonyAdOptions: only the members this project calls/touches.
package com.adcolony.sdk;

public class AdColonyAdOptions {
    private AdColonyUserMetadata userMetadata;

    public AdColonyAdOptions() {
    }

    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata userMetadata) {
        this.userMetadata = userMetadata;
        return this;
    }
}
