package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class PrepareCommand extends PlayerCommand
{

    private String url;
    private String userAgent;

    public PrepareCommand(VideoPlayer videoplayer, String s, String s1)
    {
        super(videoplayer);
        url = s;
        userAgent = s1;
    }

    /**
     * Prepares only from states outside the listed set; IDLE and ENDED, for instance, still pass.
     * Any preparing, prepared or playback state skips the call, so an active source is not
     * replaced.
     */
    @Override
    protected void apply(VideoPlayer videoplayer)
    {
        if(videoplayer != null)
        {
            VideoState f1 = videoplayer.getState();
            if(f1 != VideoState.ERROR && f1 != VideoState.PREPARING && f1 != VideoState.PREPARED && f1 != VideoState.BUFFERING && f1 != VideoState.PAUSING && f1 != VideoState.PAUSED && f1 != VideoState.STARTING && f1 != VideoState.STARTED)
                videoplayer.prepare(url, userAgent);
        }
    }
}
