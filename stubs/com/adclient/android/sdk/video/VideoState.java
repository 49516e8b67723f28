// Stand-in for the AdClient SDK's VideoState: only the members this project touches. The player states.
package com.adclient.android.sdk.video;

public enum VideoState {
    IDLE, PREPARING, PREPARED, BUFFERING, STARTING, STARTED, PAUSING, PAUSED, ENDED, ERROR
}
