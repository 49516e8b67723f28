/*
 * Implements VideoPlayer on ExoPlayer, which prepares asynchronously. prepare builds the
 * renderers, the player and the media source, then returns. The READY report that arrives through
 * Player.EventListener sets prepared and moves the state to PREPARED. Until then, play, pause,
 * seekTo and setSurface do nothing beyond storing values, and getPosition returns 0. Volume and
 * surface are kept in fields so they can be sent to the renderers as ExoPlayer messages. Every
 * state change goes through the base class's onPlayerStateChanged(VideoState), which stores the
 * state and tells the listener.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.video.VideoState;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;

public class ExoVideoPlayer extends VideoPlayer
    implements Player.EventListener
{

    public ExoVideoPlayer(Context context)
    {
        appContext = context.getApplicationContext();
        // This main-thread Handler is given to the video renderer and the media source as their
        // event handler.
        handler = new Handler(Looper.getMainLooper());
        // ExoPlayer starts at full volume.
        volume = 1.0F;
    }

    @Override
    public void prepare(String url, String userAgent)
    {
        // PREPARING is reported before the URL is checked, so an empty URL yields PREPARING and
        // then ERROR.
        onPlayerStateChanged(VideoState.PREPARING);
        AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [prepare]");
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
            // The arguments set no allowed joining time, no event listener, and 10 dropped frames
            // as the threshold for reporting them.
            videoRenderer = new MediaCodecVideoRenderer(appContext, MediaCodecSelector.DEFAULT, 0L, handler, null, 10);
            audioRenderer = new MediaCodecAudioRenderer(MediaCodecSelector.DEFAULT);
            // The allocator trims on reset and hands out 32768-byte segments, starting with 32 of
            // them, which is 1 MiB.
            DefaultAllocator defaultAllocator = new DefaultAllocator(true, 32768, 32);
            exoPlayer = ExoPlayerFactory.newInstance(new Renderer[] {
                videoRenderer, audioRenderer
            }, new DefaultTrackSelector(), new DefaultLoadControl(defaultAllocator));
            exoPlayer.addListener(this);
            // Applies the volume stored before the player existed.
            exoPlayer.sendMessages(new ExoPlayer.ExoPlayerMessage[] {
                new ExoPlayer.ExoPlayerMessage(audioRenderer, 2, Float.valueOf(volume))
            });
            // userAgent is sent as the user agent on HTTP requests.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(appContext, userAgent);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(url), dataSourceFactory, extractorsFactory, handler, null);
            // This returns at once. Completion arrives as STATE_READY in
            // onPlayerStateChanged(boolean, int), or as onPlayerError.
            exoPlayer.prepare(mediaSource);
        }
        catch(Exception exception)
        {
            // Any failure while building the player reports ERROR. exoPlayer may already be
            // assigned by this point.
            onPlayerStateChanged(VideoState.ERROR);
        }
    }

    @Override
    public void play()
    {
        AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [play]");
        if(exoPlayer != null && prepared)
        {
            exoPlayer.setPlayWhenReady(true);
            // STARTED is reported as soon as playWhenReady is set, without waiting for frames to
            // render.
            onPlayerStateChanged(VideoState.STARTED);
        }
    }

    @Override
    public void pause()
    {
        AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [pause]");
        if(exoPlayer != null && prepared)
        {
            exoPlayer.setPlayWhenReady(false);
            onPlayerStateChanged(VideoState.PAUSED);
        }
    }

    @Override
    public void release()
    {
        AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [release]");
        if(exoPlayer != null)
        {
            // stop and then release free the player and its renderers, and the field is cleared so
            // later calls see no player. With no player, IDLE is not reported.
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
            onPlayerStateChanged(VideoState.IDLE);
        }
    }

    @Override
    public void seekTo(long position)
    {
        AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [seekTo]");
        if(exoPlayer != null && prepared)
        {
            // While PREPARING, queued Play, Pause and Seek commands skip this player. The READY
            // report that ends the seek moves the state on to PREPARED.
            onPlayerStateChanged(VideoState.PREPARING);
            exoPlayer.seekTo(position);
        }
    }

    @Override
    public long getPosition()
    {
        if(exoPlayer != null && prepared)
            return exoPlayer.getCurrentPosition();
        else
            return 0L;
    }

    @Override
    public long getDuration()
    {
        // Assigned when the player first reports READY; -1 until then.
        return duration;
    }

    @Override
    public void setSurface(Surface surface)
    {
        AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [setSurface]");
        this.surface = surface;
        // Message type 1 is ExoPlayer's set-surface message for the video renderer. Before READY
        // the surface is only stored.
        if(exoPlayer != null && prepared)
            exoPlayer.sendMessages(new ExoPlayer.ExoPlayerMessage[] {
                new ExoPlayer.ExoPlayerMessage(videoRenderer, 1, surface)
            });
    }

    @Override
    public void removeSurface()
    {
        AdClientLog.d("AdClientSDK", "{ExoPlayerWrapper} [removeSurface]");
        if(exoPlayer != null && prepared)
            exoPlayer.sendMessages(new ExoPlayer.ExoPlayerMessage[] {
                new ExoPlayer.ExoPlayerMessage(videoRenderer, 1, null)
            });
        // Unlike setSurface, this releases the Surface, so callers must not reuse it afterwards.
        if(surface != null)
        {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void applyVolume()
    {
        float level = 1.0F;
        // Muted maps to 0.0 and unmuted maps to full volume, 1.0.
        if(muted)
            level = 0.0F;
        setVolume(level);
    }

    @Override
    public void setVolume(float level)
    {
        // Unchanged or out-of-range values are ignored; 0.0 to 1.0 inclusive is accepted. volume
        // starts at 1.0, so setVolume(1) on a fresh player sends nothing.
        if(volume == level)
            return;
        if(level < 0.0F || level > 1.0F)
        {
            return;
        } else
        {
            AdClientLog.d("AdClientSDK", (new StringBuilder()).append("{ExoPlayerWrapper} [setAudio: ").append(level).append("]").toString());
            volume = level;
            // Without a player the value is only stored, and prepare applies it. Message type 2 is
            // ExoPlayer's set-volume message.
            if(exoPlayer != null)
            {
                exoPlayer.sendMessages(new ExoPlayer.ExoPlayerMessage[] {
                    new ExoPlayer.ExoPlayerMessage(audioRenderer, 2, Float.valueOf(level))
                });
            }
            return;
        }
    }

    /**
     * The first READY prepares the player, as MediaVideoPlayer's blocking prepare does; a later READY
     * ends a seek.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
    {
        if(playbackState == Player.STATE_READY && !prepared)
        {
            prepared = true;
            // Read once, in milliseconds, from ExoPlayer.
            duration = exoPlayer.getDuration();
            onPlayerStateChanged(VideoState.PREPARED);
        } else
        if(playbackState == Player.STATE_READY && getState() == VideoState.PREPARING)
            onPlayerStateChanged(VideoState.PREPARED);
        else
        if(playbackState == Player.STATE_ENDED)
            onPlayerStateChanged(VideoState.ENDED);
    }

    @Override
    public void onPlayerError(ExoPlaybackException exception)
    {
        AdClientLog.d("AdClientSDK", exception.getMessage(), exception);
        // Every playback error reports ERROR. The player is not released here.
        onPlayerStateChanged(VideoState.ERROR);
    }

    private Context appContext;
    private MediaCodecRenderer videoRenderer;
    private MediaCodecRenderer audioRenderer;
    private ExoPlayer exoPlayer;
    private Handler handler;
}
