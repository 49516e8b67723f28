package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class SeekCommand extends PlayerCommand
{

    private long position;

    public SeekCommand(VideoPlayer videoplayer, long l)
    {
        super(videoplayer);
        position = l;
    }

    /**
     * Seeks only after preparation has finished. The position goes to the player unchanged, in
     * milliseconds for both back ends here.
     */
    @Override
    protected void apply(VideoPlayer videoplayer)
    {
        if(videoplayer != null)
        {
            VideoState f1 = videoplayer.getState();
            if(f1 != VideoState.ERROR && f1 != VideoState.IDLE && f1 != VideoState.PREPARING)
                videoplayer.seekTo(position);
        }
    }
}
