/*
 * Callback for video player state changes, forwarded by VideoController.
 */
package unnamed;

import com.adclient.android.sdk.video.VideoState;

public interface VideoStateListener {
    void onPlayerStateChanged(VideoState state);
}
