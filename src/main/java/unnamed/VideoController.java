/*
 * Drives one video player per id, with controllers kept in a static map. It creates the player
 * through PlayerFactory and queues prepare, play, pause, seek and release as commands on a
 * CommandQueue. It also manages audio focus, mute, the texture and a progress timer. The player
 * reports state changes to onPlayerStateChanged, which updates the ended, error and idle flags,
 * releases the player on IDLE or ERROR, and forwards the state to registered listeners. prepare
 * must run before the other controls, since it sets the player and the AudioManager.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.TextureView;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.video.VideoState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Controller for video playback. Takes control of audio focus and keeps
 * one instance per id.
 */
public class VideoController implements AudioManager.OnAudioFocusChangeListener,
    VideoStateListener {

    /**
     * Entries stay until removeInstance is called; getInstance returns the same controller for the
     * same id.
     */
    private static Map<Long, VideoController> instances = new HashMap<>();

    private VideoPlayer player;
    private ProgressTimer progressTimer;
    private TextureView textureView;
    /**
     * Guards setTexture and removeTexture so that each acts once until the other runs.
     */
    private boolean textureAttached;
    private long instanceId;
    private CommandQueue commandQueue;
    private ProgressListener progressListener;
    private boolean muted;
    private Surface surface;
    private AudioFocusRequest audioFocusRequest;
    private AudioManager audioManager;
    private CopyOnWriteArraySet<VideoStateListener> stateListeners = new CopyOnWriteArraySet<>();
    private OnAudioFocusChangeListener focusChangeListener;
    private boolean hasAudioFocus = false;
    /**
     * Holds the last value passed to setWantsAudioFocus; hasAudioFocus says whether the request
     * was granted.
     */
    private boolean wantsAudioFocus;
    private VideoState previousState;
    /**
     * Holds the last state reported by the player, or the new player's state after prepare. play
     * and pause use it to skip commands that are already in effect.
     */
    private VideoState playerState = VideoState.IDLE;
    /**
     * Set false by prepare and true when the player reports IDLE. getDuration returns -1 while it
     * is true.
     */
    private boolean idle = true;
    private boolean ended;
    private boolean error;
    private Drawable poster;
    /**
     * Resume position recorded by release. 0 means none, and seekTo resets it.
     */
    private long seekPosition = 0;
    private String sourceUrl;

    public interface ProgressListener {
        void onProgress(long duration, long currentPosition);
    }

    private VideoController() {
        // AudioFocusRequest exists only from Android O, so older versions use the legacy
        // requestAudioFocus with this listener instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build();

            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(this)
                .setAcceptsDelayedFocusGain(false)
                .setWillPauseWhenDucked(true)
                .setAudioAttributes(playbackAttributes)
                .build();
        }
    }

    public static VideoController getInstance(long id) {
        VideoController controller = instances.get(id);

        if (controller == null) {
            controller = new VideoController();
            controller.instanceId = id;
            instances.put(id, controller);
        }

        return controller;
    }

    public static void removeInstance(long id) {
        instances.remove(id);
    }

    /**
     * A stopped queue cannot be reused, so a fresh one replaces it on demand.
     */
    private CommandQueue getCommandQueue() {
        if (commandQueue != null && commandQueue.isStopped()) {
            commandQueue = null;
        }

        if (commandQueue == null) {
            this.commandQueue = new CommandQueue();
        }

        return commandQueue;
    }

    /**
     * Unlike removeInstance, this does not take the controller out of the map.
     */
    public void destroy() {
        AdClientLog.d("AdClientSDK", "{VideoController}: [destroy]");

        clear(true);
    }

    /**
     * Both modes drop queued commands, release the player and detach the texture. A full clear
     * also stops the queue and resets poster and idle, but those resets happen only when a queue
     * exists.
     */
    private void clear(boolean fullClear) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [clear]");

        if (commandQueue != null) {
            commandQueue.clear();

            if (fullClear) {
                commandQueue.stop();
                commandQueue = null;
                poster = null;
                idle = true;
            }
        }

        if (player != null) {
            // The listener is detached before release so the dying player cannot call back into
            // this controller.
            player.setStateListener(null);
            player.release();
            player = null;
        }

        removeTexture();
    }

    @Override
    public synchronized void onPlayerStateChanged(VideoState state) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [setVideoPlayerState: " + state + "]");
        // ENDED and ERROR survive the IDLE that follows them, so isInEndedState and isError stay
        // true after the player is released; any other state clears them. For example, ENDED then
        // IDLE keeps ended true, and a later PREPARING sets it false.
        ended = state == VideoState.ENDED || ended && state == VideoState.IDLE;
        error = state == VideoState.ERROR || error && state == VideoState.IDLE;
        idle = state == VideoState.IDLE;

        // IDLE releases the player but keeps the queue usable; ERROR also stops the queue.
        if (state == VideoState.IDLE || state == VideoState.ERROR) {
            clear(state == VideoState.ERROR);
        }

        previousState = playerState;
        playerState = state;

        // CopyOnWriteArraySet iterates over a snapshot, so a listener can remove itself during its
        // callback.
        if (!stateListeners.isEmpty()) {
            for (Iterator<VideoStateListener> iterator = stateListeners.iterator(); iterator.hasNext();) {
                VideoStateListener listener = iterator.next();

                if (listener != null) {
                    AdClientLog.d("AdClientSDK", "{VideoController}: [setVideoPlayerState: " + state + " to " + listener.getClass().getSimpleName() + "]");
                    listener.onPlayerStateChanged(state);
                }
            }
        }
    }

    public boolean isError() {
        return error;
    }

    /**
     * If no ENDED state was seen, the end is inferred from position: for example position 9980 and
     * duration 10000 leaves 20, which counts as ended.
     */
    public boolean isInEndedState() {
        if (!ended) {
            // getCurrentPosition returns -1 when there is no usable player, which makes the check
            // false.
            long position = getCurrentPosition();
            long duration = getDuration();

            // there is more than 0 elapsed, so we set error delta to 50ms
            ended = position > 0 && (duration - position) < 50;
        }

        AdClientLog.d("AdClientSDK", "{VideoController}: [isInEndedState: " + ended + "]");
        return ended;
    }

    public boolean isNeedToPrepare(String sourceUrl) {
        // The stored URL is the one passed in before any proxy rewrite, so the comparison uses the
        // original URL.
        boolean need = player == null || player.getState() == VideoState.IDLE || this.sourceUrl == null || !sourceUrl.equals(this.sourceUrl);
        AdClientLog.d("AdClientSDK", "{VideoController}: [isNeedToPrepare: " + need + "]");
        return need;
    }

    public boolean isPrepared() {
        boolean prepared = player != null && player.canControl();
        AdClientLog.d("AdClientSDK", "{VideoController}: [isPrepared: " + prepared + "]");
        return prepared;
    }

    public void prepare(Context context, String sourceUrl, String userAgentString) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [prepare]");

        idle = false;
        this.sourceUrl = sourceUrl;

        // The AudioManager is kept here. setWantsAudioFocus does nothing until this runs, and
        // nothing again after release clears it.
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        try {
            ProxyServer server = ProxyServer.getInstance(context);
            // Only the URL handed to the player is rewritten to go through the proxy server.
            sourceUrl = server.getProxyUrl(sourceUrl);
        } catch (Throwable e) {
            AdClientLog.d("AdClientSDK", "Error of creating proxy", e);
            // ignore, continue without proxy
        }

        // A player left from an earlier prepare is released first, so its decoder is not leaked.
        clear(false);
        player = PlayerFactory.createPlayer(context);
        player.setStateListener(this);
        // The stored mute setting is applied so that a new player keeps it.
        player.setMuted(muted);
        // The state seen so far was the released player's; the new player starts IDLE.
        playerState = player.getState();

        // The new player starts IDLE, so its prepare is queued; PrepareCommand itself skips a player
        // already PREPARED or PREPARING.
        if (playerState != VideoState.PREPARED && playerState != VideoState.PREPARING) {
            getCommandQueue().enqueue(new PrepareCommand(player, sourceUrl, userAgentString));
        }
    }

    public void play() {
        AdClientLog.d("AdClientSDK", "{VideoController}: [play]");
        // The timer starts even when the play command is skipped because the player already
        // reports STARTED.
        startProgressTimer();

        if (playerState != VideoState.STARTED) {
            getCommandQueue().enqueue(new PlayCommand(player));
        }
    }

    public void pause() {
        AdClientLog.d("AdClientSDK", "{VideoController}: [pause]");
        stopProgressTimer();

        if (playerState != VideoState.PAUSED) {
            getCommandQueue().enqueue(new PauseCommand(player));
        }
    }

    public boolean hasPendingSeek() {
        boolean need = seekPosition > 0;
        AdClientLog.d("AdClientSDK", "{VideoController}: [positionToSeek: " + need + "]");
        return need;
    }

    public long getPendingSeekPosition() {
        return this.seekPosition;
    }

    public void seekTo(long pos) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [seekTo]");

        // An explicit seek replaces any position saved by release.
        seekPosition = 0;
        getCommandQueue().enqueue(new SeekCommand(player, pos));
    }

    public void release() {
        AdClientLog.d("AdClientSDK", "{VideoController}: [release] --");

        stopProgressTimer();

        // Audio focus is abandoned and the AudioManager is dropped, so audio focus cannot be
        // requested again until the next prepare.
        if (audioManager != null) {
            if (hasAudioFocus) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                } else {
                    audioManager.abandonAudioFocus(this);
                }
                hasAudioFocus = false;
            }
            wantsAudioFocus = false;
            audioManager = null;
        }

        // A player that is idle or in error was already released by onPlayerStateChanged, so
        // nothing is queued.
        if (playerState != VideoState.IDLE && playerState != VideoState.ERROR && player != null) {
            AdClientLog.d("AdClientSDK", "{VideoController}: [release]");

            // The resume position is the current position unless playback had ended, in which case
            // it is 0 and hasPendingSeek returns false.
            seekPosition = playerState != VideoState.ENDED ? player.getPosition() : 0;

            // Commands still queued are dropped so that the release command runs next.
            getCommandQueue().clear();
            getCommandQueue().enqueue(new ReleaseCommand(player));
        }
    }

    public void addStateListener(VideoStateListener listener) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [addStateListener: " + listener.getClass().getSimpleName() + "]");
        stateListeners.add(listener);
    }

    public void removeStateListener(VideoStateListener listener) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [removeStateListener: " + listener.getClass().getSimpleName() + "]");
        stateListeners.remove(listener);
    }

    public void setAudioFocusListener(OnAudioFocusChangeListener listener) {
        this.focusChangeListener = listener;
    }

    /**
     * Stored so that prepare can apply it to the next player.
     */
    public void setMuted(boolean mute) {
        muted = mute;

        if (player != null) {
            player.setMuted(mute);
        }
    }

    public void setVolume(float volume) {
        // Volume is only forwarded while not muted; while muted the call does nothing.
        if (muted) return;

        if (player != null) {
            player.setVolume(volume);
        }
    }

    public void setWantsAudioFocus(boolean wants) {
        // Returns early before prepare, after release, or when the wish is unchanged, so repeated
        // calls do not request focus twice.
        if (audioManager == null || wantsAudioFocus == wants) return;
        wantsAudioFocus = wants;

        if (wantsAudioFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                hasAudioFocus = audioManager.requestAudioFocus(audioFocusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            } else {
                hasAudioFocus = audioManager.requestAudioFocus(
                    this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                    == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
            }
        } else if (hasAudioFocus) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            } else {
                audioManager.abandonAudioFocus(this);
            }
            hasAudioFocus = false;
        }
    }

    public void setTexture(TextureView view) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [setTexture] --");

        // The texture attaches only once and only when a player exists; removeTexture must run
        // before another view is attached.
        if (textureAttached || player == null) return;
        AdClientLog.d("AdClientSDK", "{VideoController}: [setTexture]");
        textureAttached = true;
        textureView = view;
        // The Surface is null when the view has no SurfaceTexture yet.
        surface = view == null || view.getSurfaceTexture() == null ? null : new Surface(view.getSurfaceTexture());
        player.setSurface(surface);
    }

    public void removeTexture() {
        if (!textureAttached) return;
        AdClientLog.d("AdClientSDK", "{VideoController}: [removeTexture]");
        textureView = null;
        textureAttached = false;

        if (player != null) {
            player.removeSurface();
        }

        // The Surface made in setTexture is released once the player no longer holds it.
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    public long getCurrentPosition() {
        // -1 stands for no position when there is no player or the player is IDLE or in ERROR.
        return player != null && player.getState() != VideoState.IDLE && player.getState() != VideoState.ERROR ?
            player.getPosition() : -1;
    }

    public long getDuration() {
        return !idle && player != null && player.getState() != VideoState.ERROR ?
            player.getDuration() : -1;
    }

    public void setProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        AdClientLog.d("AdClientSDK", "{VideoController}: [onAudioFocusChanged]");
        // Focus changes are passed on only when a listener is set; the controller itself does not
        // pause here.
        if (focusChangeListener == null) return;
        focusChangeListener.onAudioFocusChange(focusChange);
    }

    public boolean hasPoster() {
        return poster != null;
    }

    @Nullable
    public Drawable getPoster() {
        return poster;
    }

    private void startProgressTimer() {
        if (progressTimer == null) {
            // A handler on the main looper runs the ticks on the main thread.
            progressTimer = new ProgressTimer(new Handler(Looper.getMainLooper()));
            progressTimer.start(50); // update each 50ms
        }
    }

    private void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.stop();
            progressTimer = null;
        }
    }

    class ProgressTimer extends TimerHandler {
        ProgressTimer(Handler handler) {
            super(handler);
        }

        @Override
        public void onTick() {
            // Ticks report only while playing. Duration comes straight from the player, while
            // position goes through getCurrentPosition.
            if (player == null || playerState != VideoState.STARTED) return;
            long duration = player.getDuration();
            long position = getCurrentPosition();

            // A position of 0 is skipped, so no progress is reported before playback moves.
            if (progressListener != null && position > 0) {
                progressListener.onProgress(duration, position);
            }
        }
    }
}
