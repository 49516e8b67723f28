/*
 * Implements VideoPlayer on Android's MediaPlayer with a blocking prepare: the calling thread
 * waits inside MediaPlayer.prepare, and on return the state goes straight to PREPARED. Each
 * control method checks mediaPlayer, prepared and the current state before calling MediaPlayer,
 * and turns any exception into ERROR. A seek reports PREPARING and onSeekComplete reports
 * PREPARED, so queued commands skip the player while a seek runs. The completion, error and
 * seek-complete callbacks feed the same state machine.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.Surface;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.video.VideoState;

class MediaVideoPlayer extends VideoPlayer
    implements android.media.MediaPlayer.OnBufferingUpdateListener, android.media.MediaPlayer.OnCompletionListener, android.media.MediaPlayer.OnErrorListener, android.media.MediaPlayer.OnInfoListener, android.media.MediaPlayer.OnSeekCompleteListener
{

    MediaVideoPlayer()
    {
    }

    @Override
    public void prepare(String url, String userAgent)
    {
        onPlayerStateChanged(VideoState.PREPARING);
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [prepare]");
        if(url == null || url.trim().length() == 0)
        {
            prepared = false;
            onPlayerStateChanged(VideoState.ERROR);
            return;
        }
        sourceUrl = url;
        prepared = false;
        try
        {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setDataSource(sourceUrl);
            mediaPlayer.setLooping(false);
            // Blocks until the media is ready or throws. The catch below turns a throw into ERROR.
            mediaPlayer.prepare();
            prepared = true;
            // Duration and volume are read and applied only if the state is not IDLE or ERROR at
            // this point. PREPARED is reported either way.
            if(getState() != VideoState.IDLE && getState() != VideoState.ERROR)
            {
                duration = mediaPlayer.getDuration();
                // volume is whatever setVolume last stored. This class never sets the field, so it
                // starts at 0.0 and playback stays silent until setVolume or setMuted changes it.
                mediaPlayer.setVolume(volume, volume);
            }
            onPlayerStateChanged(VideoState.PREPARED);
        }
        catch(Exception exception)
        {
            AdClientLog.d("AdClientSDK", exception.getMessage(), exception);
            onPlayerStateChanged(VideoState.ERROR);
        }
    }

    @Override
    public void release()
    {
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [release]");
        prepared = false;
        // Resets to the unknown duration of -1, matching the base constructor.
        duration = -1L;
        if(mediaPlayer != null)
        {
            mediaPlayer.setSurface(null);
            // MediaPlayer.stop is skipped in IDLE and ERROR. release follows in every case.
            if(getState() != VideoState.IDLE && getState() != VideoState.ERROR)
                mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // IDLE is reported even when no MediaPlayer existed.
        onPlayerStateChanged(VideoState.IDLE);
    }

    @Override
    public void play()
    {
        if(mediaPlayer == null || !prepared)
            return;
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [play]");
        try
        {
            // After completion, play only rewinds. seekTo(0) sets PREPARING, onSeekComplete sets
            // PREPARED, and a later play starts playback.
            if(getState() == VideoState.ENDED)
            {
                seekTo(0L);
                return;
            }
            if(getState() == VideoState.IDLE || getState() == VideoState.PREPARING || getState() == VideoState.ERROR)
            {
                onPlayerStateChanged(VideoState.ERROR);
                return;
            }
            // STARTING is reported before start() and STARTED after it returns. If start() throws,
            // the catch reports ERROR instead of STARTED.
            onPlayerStateChanged(VideoState.STARTING);
            mediaPlayer.start();
            onPlayerStateChanged(VideoState.STARTED);
        }
        catch(Exception exception)
        {
            AdClientLog.d("AdClientSDK", exception.getMessage(), exception);
            onPlayerStateChanged(VideoState.ERROR);
        }
    }

    @Override
    public void pause()
    {
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [pause]");
        try
        {
            // PREPARED is excluded too, so pausing before the first play does nothing.
            if(mediaPlayer != null && prepared && getState() != VideoState.IDLE && getState() != VideoState.PREPARING && getState() != VideoState.PREPARED && getState() != VideoState.ERROR)
            {
                onPlayerStateChanged(VideoState.PAUSING);
                mediaPlayer.pause();
                onPlayerStateChanged(VideoState.PAUSED);
            }
        }
        catch(Exception exception)
        {
            AdClientLog.d("AdClientSDK", exception.getMessage(), exception);
            onPlayerStateChanged(VideoState.ERROR);
        }
    }

    @Override
    public void seekTo(long position)
    {
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [seekTo]");
        try
        {
            // In these states a seek reports ERROR rather than being skipped.
            if(mediaPlayer == null || !prepared || getState() == VideoState.IDLE || getState() == VideoState.PREPARING || getState() == VideoState.ERROR)
            {
                onPlayerStateChanged(VideoState.ERROR);
                return;
            }
            onPlayerStateChanged(VideoState.PREPARING);
            // MediaPlayer takes milliseconds as an int, so position must fit in one.
            mediaPlayer.seekTo((int)position);
        }
        catch(Exception exception)
        {
            AdClientLog.d("AdClientSDK", exception.getMessage(), exception);
            onPlayerStateChanged(VideoState.ERROR);
        }
    }

    @Override
    public long getPosition()
    {
        // Returns 0 when there is no prepared player, and also in ERROR.
        if(mediaPlayer != null && prepared && getState() != VideoState.ERROR)
            return mediaPlayer.getCurrentPosition();
        else
            return 0L;
    }

    @Override
    public long getDuration()
    {
        return duration;
    }

    @Override
    public void setSurface(Surface surface)
    {
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [setSurface]");
        this.surface = surface;
        if(mediaPlayer != null)
            mediaPlayer.setSurface(surface);
    }

    @Override
    public void removeSurface()
    {
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [removeSurface]");
        if(mediaPlayer != null)
            mediaPlayer.setDisplay(null);
        surface = null;
    }

    @Override
    public void applyVolume()
    {
        float level = 1.0F;
        if(muted)
            level = 0.0F;
        setVolume(level);
    }

    @Override
    public void setVolume(float level)
    {
        if(volume == level || level < 0.0F || level > 1.0F)
            return;
        AdClientLog.d("AdClientSDK", (new StringBuilder()).append("{MediaPlayerWrapper} [setAudio] vol: ").append(level).toString());
        volume = level;
        // Without a player the value is only stored, and prepare applies it later.
        if(mediaPlayer == null || getState() == VideoState.ERROR)
            return;
        else
            mediaPlayer.setVolume(level, level);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaplayer, int i)
    {
    }

    @Override
    public void onCompletion(MediaPlayer mediaplayer)
    {
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [onCompletion]");
        // A completion that arrives before prepare finished is reported as ERROR.
        if(prepared)
            onPlayerStateChanged(VideoState.ENDED);
        else
            onPlayerStateChanged(VideoState.ERROR);
    }

    @Override
    public boolean onError(MediaPlayer mediaplayer, int i, int j)
    {
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [onError]");
        onPlayerStateChanged(VideoState.ERROR);
        // Returning true marks the error as handled, so MediaPlayer doesn't also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaplayer, int i, int j)
    {
        return true;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaplayer)
    {
        AdClientLog.d("AdClientSDK", "{MediaPlayerWrapper} [onSeekCompl]");
        // If the state is ENDED when the seek finishes, ERROR is reported instead of PREPARED.
        if(getState() != VideoState.ENDED)
            onPlayerStateChanged(VideoState.PREPARED);
        else
            onPlayerStateChanged(VideoState.ERROR);
    }

    private MediaPlayer mediaPlayer;
}
