/*
 * Command that prepares its player with the stored URL and user agent. It skips ERROR and every
 * state that means preparing, prepared or playing. Of the states named in this code, only IDLE and
 * ENDED let prepare run, so a player is prepared again only after a release returns it to IDLE or
 * after playback has ended.
 */
package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class PrepareCommand extends PlayerCommand
{

    private String url;
    private String userAgent;

    public PrepareCommand(VideoPlayer videoPlayer, String url, String userAgent)
    {
        super(videoPlayer);
        this.url = url;
        this.userAgent = userAgent;
    }

    @Override
    protected void apply(VideoPlayer videoPlayer)
    {
        if(videoPlayer != null)
        {
            VideoState state = videoPlayer.getState();
            if(state != VideoState.ERROR && state != VideoState.PREPARING && state != VideoState.PREPARED && state != VideoState.BUFFERING && state != VideoState.PAUSING && state != VideoState.PAUSED && state != VideoState.STARTING && state != VideoState.STARTED)
                videoPlayer.prepare(url, userAgent);
        }
    }
}
