package unnamed;

import com.adclient.android.sdk.video.VideoPlayerState;

/**
 * Receives every state change of a player, forwarded by VideoController to all registered
 * listeners.
 */
public interface VideoStateListener {
    void onPlayerStateChanged(VideoPlayerState state);
}
