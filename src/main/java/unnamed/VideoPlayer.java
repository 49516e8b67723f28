/*
 * Base for the player wrappers. It holds the shared state their methods read and write: prepared,
 * duration, surface, muted, volume and the current VideoState. Subclasses report every transition
 * through onPlayerStateChanged(VideoState), which stores the state and forwards it to the listener
 * while holding the object's lock.
 */
package unnamed;

import android.view.Surface;

import com.adclient.android.sdk.video.VideoState;

public abstract class VideoPlayer
    implements VideoStateListener
{

    public abstract void prepare(String url, String userAgent);

    public abstract void release();

    public abstract void play();

    public abstract void pause();

    public abstract void seekTo(long position);

    public abstract long getPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);

    public abstract void removeSurface();

    public abstract void applyVolume();

    public abstract void setVolume(float level);

    VideoPlayer()
    {
        duration = -1L;
        state = VideoState.IDLE;
    }

    boolean canPrepare()
    {
        // True only before preparation has started or finished.
        return !prepared && state != VideoState.PREPARING && state != VideoState.PREPARED;
    }

    boolean canControl()
    {
        // Requires a prepared player that is not in the middle of preparing or seeking, since both
        // of those report PREPARING.
        return prepared && state != VideoState.PREPARING;
    }

    public void setMuted(boolean muted)
    {
        this.muted = muted;
        // applyVolume turns the flag into setVolume(0.0) or setVolume(1.0).
        applyVolume();
    }

    public final void setStateListener(VideoStateListener listener)
    {
        stateListener = listener;
    }

    @Override
    public void onPlayerStateChanged(VideoState newState)
    {
        synchronized(this)
        {
            state = newState;
            if(stateListener != null)
                stateListener.onPlayerStateChanged(newState);
        }
    }

    public VideoState getState()
    {
        return state;
    }

    boolean prepared;
    String sourceUrl;
    protected long duration;
    protected Surface surface;
    boolean muted;
    /**
     * Holds Java's default of 0.0 unless a subclass sets it in its constructor.
     */
    float volume;
    private VideoState state;
    private VideoStateListener stateListener;
}
