/*
 * Command that calls play only when the player is not failed, idle, preparing, buffering, starting
 * or started, so repeated PlayCommands don't restart playback. PAUSED, PREPARED and ENDED all let
 * play run.
 */
package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class PlayCommand extends PlayerCommand
{

    public PlayCommand(VideoPlayer videoPlayer)
    {
        super(videoPlayer);
    }

    @Override
    protected void apply(VideoPlayer videoPlayer)
    {
        if(videoPlayer != null)
        {
            VideoState state = videoPlayer.getState();
            if(state != VideoState.ERROR && state != VideoState.IDLE && state != VideoState.PREPARING && state != VideoState.BUFFERING && state != VideoState.STARTING && state != VideoState.STARTED)
                videoPlayer.play();
        }
    }
}
