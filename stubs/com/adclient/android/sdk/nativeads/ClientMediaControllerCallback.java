// Stand-in for the AdClient SDK's ClientMediaControllerCallback: only the members this project calls/touches.
package com.adclient.android.sdk.nativeads;

public interface ClientMediaControllerCallback {
    void onVideoStart();

    void onVideoPlay();

    void onVideoPause();

    void onVideoCompleted();

    void onEnterFullscreen();

    void onExitFullscreen();
}
