// Stand-in for the AdColony SDK's AdColonyAdOptions: only the members this project calls/touches.
package com.adcolony.sdk;

public class AdColonyAdOptions {
    public AdColonyAdOptions() {
    }

    /**
     * Ignores the metadata, unlike AdColony.
     */
    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata userMetadata) {
        return this;
    }
}
