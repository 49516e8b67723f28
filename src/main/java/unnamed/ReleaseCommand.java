/*
 * Command that releases its player unless the state is IDLE or ERROR. Because release leaves the
 * player in IDLE, a second ReleaseCommand does nothing.
 */
package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class ReleaseCommand extends PlayerCommand
{

    public ReleaseCommand(VideoPlayer videoPlayer)
    {
        super(videoPlayer);
    }

    @Override
    protected void apply(VideoPlayer videoPlayer)
    {
        if(videoPlayer != null)
        {
            VideoState state = videoPlayer.getState();
            if(state != VideoState.ERROR && state != VideoState.IDLE)
                videoPlayer.release();
        }
    }
}
