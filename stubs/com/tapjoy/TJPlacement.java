// Stand-in for the Tapjoy SDK's TJPlacement: only the members this project calls/touches. Never has content.
package com.tapjoy;

public class TJPlacement {
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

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
        videoListener = listener;
    }

    public void showContent() {
    }
}
