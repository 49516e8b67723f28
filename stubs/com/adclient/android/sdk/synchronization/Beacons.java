// Stand-in for the AdClient SDK's Beacons: only the members this project calls. Plain holder of beacon URLs.
package com.adclient.android.sdk.synchronization;

import java.util.Arrays;

public class Beacons extends SyncData {
    private String[] impressionUrls;
    private String[] noImpressionUrls;
    private String[] clickUrls;
    private String[] adOpportunityUrls;

    public Beacons() {
    }

    public void setImpressionUrls(String[] urls) {
        impressionUrls = urls;
    }

    public void setNoImpressionUrls(String[] urls) {
        noImpressionUrls = urls;
    }

    public void setClickUrls(String[] urls) {
        clickUrls = urls;
    }

    public void setAdOpportunityUrls(String[] urls) {
        adOpportunityUrls = urls;
    }

    @Override
    public String toString() {
        return "Beacons{impression=" + Arrays.toString(impressionUrls) + ", noImpression="
                + Arrays.toString(noImpressionUrls) + ", click=" + Arrays.toString(clickUrls)
                + ", adOpportunity=" + Arrays.toString(adOpportunityUrls) + "}";
    }
}
