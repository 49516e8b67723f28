package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class ReleaseCommand extends PlayerCommand
{

    public ReleaseCommand(VideoPlayer videoplayer)
    {
        super(videoplayer);
    }

    /**
     * Release is skipped when the player is already IDLE or in ERROR.
     */
    @Override
    protected void apply(VideoPlayer videoplayer)
    {
        if(videoplayer != null)
        {
            VideoState state = videoplayer.getState();
            if(state != VideoState.ERROR && state != VideoState.IDLE)
                videoplayer.release();
        }
    }
}
