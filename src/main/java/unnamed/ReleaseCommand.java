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
            VideoState f1 = videoplayer.getState();
            if(f1 != VideoState.ERROR && f1 != VideoState.IDLE)
                videoplayer.release();
        }
    }
}
