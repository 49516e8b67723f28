/*
 * Command that pauses its player unless the state is ERROR, IDLE, PREPARING or already PAUSED. A
 * PREPARED player still gets pause(), which MediaVideoPlayer then ignores.
 */
package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class PauseCommand extends PlayerCommand
{

    public PauseCommand(VideoPlayer videoPlayer)
    {
        super(videoPlayer);
    }

    @Override
    protected void apply(VideoPlayer videoPlayer)
    {
        if(videoPlayer != null)
        {
            VideoState state = videoPlayer.getState();
            if(state != VideoState.ERROR && state != VideoState.IDLE && state != VideoState.PREPARING && state != VideoState.PAUSED)
                videoPlayer.pause();
        }
    }
}
