package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class PlayCommand extends PlayerCommand
{

    public PlayCommand(VideoPlayer videoplayer)
    {
        super(videoplayer);
    }

    /**
     * Skips the call when nothing is ready yet or playback is already buffering, starting or
     * started, so repeated play commands do not restart it.
     */
    @Override
    protected void apply(VideoPlayer videoplayer)
    {
        if(videoplayer != null)
        {
            VideoState f1 = videoplayer.getState();
            if(f1 != VideoState.ERROR && f1 != VideoState.IDLE && f1 != VideoState.PREPARING && f1 != VideoState.BUFFERING && f1 != VideoState.STARTING && f1 != VideoState.STARTED)
                videoplayer.play();
        }
    }
}
