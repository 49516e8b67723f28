/*
 * Media controller callbacks plus notifications for video readiness and playback errors.
 */
package unnamed;

import com.adclient.android.sdk.nativeads.ClientMediaControllerCallback;

public interface VideoPlaybackListener extends ClientMediaControllerCallback {

    public void onVideoReady();

    public void onVideoError();
}
