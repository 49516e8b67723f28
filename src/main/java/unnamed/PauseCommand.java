package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class PauseCommand extends PlayerCommand
{

    public PauseCommand(VideoPlayer videoplayer)
    {
        super(videoplayer);
    }

    /**
     * Pauses only when there is playback to act on. Already paused, idle, preparing or errored
     * players are skipped.
     */
    @Override
    protected void apply(VideoPlayer videoplayer)
    {
        if(videoplayer != null)
        {
            VideoState f1 = videoplayer.getState();
            if(f1 != VideoState.ERROR && f1 != VideoState.IDLE && f1 != VideoState.PREPARING && f1 != VideoState.PAUSED)
                videoplayer.pause();
        }
    }
}
