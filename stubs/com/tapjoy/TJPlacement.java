// Stand-in for the Tapjoy SDK's TJPlacement: only the members this project calls/touches. Never has content.
package com.tapjoy;

public class TJPlacement {
    /**
     * Sends nothing; Tapjoy calls back.
     */
    public void requestContent() {
    }

    public boolean isContentReady() {
        return false;
    }

    public void setMediationName(String name) {
    }

    public void setAdapterVersion(String version) {
    }

    public void setVideoListener(TJPlacementVideoListener listener) {
    }

    public void showContent() {
    }
}
