/*
 * Command that seeks its player to a fixed position, skipping ERROR, IDLE and PREPARING. A running
 * seek reports PREPARING, so a SeekCommand that runs before the previous seek completes is
 * dropped.
 */
package unnamed;

import com.adclient.android.sdk.video.VideoState;

public class SeekCommand extends PlayerCommand
{

    private long position;

    public SeekCommand(VideoPlayer videoPlayer, long position)
    {
        super(videoPlayer);
        this.position = position;
    }

    @Override
    protected void apply(VideoPlayer videoPlayer)
    {
        if(videoPlayer != null)
        {
            VideoState state = videoPlayer.getState();
            if(state != VideoState.ERROR && state != VideoState.IDLE && state != VideoState.PREPARING)
                videoPlayer.seekTo(position);
        }
    }
}
