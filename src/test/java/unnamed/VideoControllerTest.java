/*
 * Runs VideoController, PlayerFactory and TimerHandler on Robolectric's main looper, with
 * ShadowMediaPlayer serving a registered 10000 ms clip at URL. Each test takes a controller under
 * a new id, adds its listeners, and then idles the looper to drive preparation, playback ticks and
 * state callbacks. The debug flag together with preferMediaPlayer selects the MediaPlayer back
 * end; otherwise ExoVideoPlayer is used. tearDown resets both static settings so the next test
 * starts on the default back end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.adclient.android.sdk.Configuration;
import com.adclient.android.sdk.video.VideoState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {
    private static final String URL = "http://127.0.0.1/clip.mp4";
    /**
     * Static and incremented on every use, so each test gets a controller id that has not been
     * used before.
     */
    private static long nextId = 1;

    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /**
     * Every state the controller reports, in order; lastState reads the most recent one.
     */
    private final List<VideoState> states = new ArrayList<>();
    private final List<long[]> progress = new ArrayList<>();
    /**
     * Set by the create listener to the shadow of the latest MediaPlayer created; the volume test
     * reads it for both back ends.
     */
    private ShadowMediaPlayer lastMediaPlayer;

    @Before
    public void setUp() {
        // MediaInfo(10000, 0) means a 10000 ms duration and no preparation delay; the missing URL
        // has no info registered, and the test expects it to end in ERROR.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastMediaPlayer = shadow);
    }

    @After
    public void tearDown() {
        Configuration.setDebug(false);
        Configuration.preferMediaPlayer = false;
    }

    private void useMediaPlayer() {
        Configuration.setDebug(true);
        Configuration.preferMediaPlayer = true;
    }

    /**
     * The listeners are added before prepare so that PREPARING is captured, and idling lets
     * PREPARED arrive before the controller is returned.
     */
    private VideoController prepared(String url) {
        VideoController controller = VideoController.getInstance(nextId++);
        controller.addStateListener(states::add);
        controller.setProgressListener((duration, position) -> progress.add(new long[] {duration, position}));
        controller.prepare(context, url, "agent");
        looper.idle();
        return controller;
    }

    private VideoState lastState() {
        return states.get(states.size() - 1);
    }

    @Test
    public void factoryPicksMediaPlayerOnlyWhenDebugPrefersIt() {
        assertTrue(PlayerFactory.createPlayer(context) instanceof ExoVideoPlayer);
        useMediaPlayer();
        assertTrue(PlayerFactory.createPlayer(context) instanceof MediaVideoPlayer);
    }

    @Test
    public void mediaPlayerControllerRunsPlaybackThroughTheQueue() {
        useMediaPlayer();
        VideoController controller = prepared(URL);
        // getInstance returns the same controller again for an id it has already seen.
        assertSame(controller, VideoController.getInstance(nextId - 1));
        assertEquals(Arrays.asList(VideoState.PREPARING, VideoState.PREPARED), states);
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        controller.setWantsAudioFocus(true);
        assertNotNull(audio.getLastAudioFocusRequest());

        controller.play();
        // 500 ms of playback lets progress ticks report the 10000 ms duration and a position past
        // 0.
        looper.idleFor(Duration.ofMillis(500));
        assertEquals(VideoState.STARTED, lastState());
        long[] last = progress.get(progress.size() - 1);
        assertEquals(10000, last[0]);
        assertTrue(last[1] > 0);

        controller.pause();
        looper.idle();
        assertEquals(VideoState.PAUSED, lastState());
        controller.seekTo(2000);
        looper.idle();
        // Seeking while paused reports PREPARED, and the new position can be read as soon as the
        // looper has idled.
        assertEquals(VideoState.PREPARED, lastState());
        assertEquals(2000, controller.getCurrentPosition());

        controller.release();
        looper.idle();
        assertEquals(VideoState.IDLE, lastState());
        // Release moves the controller to IDLE and abandons audio focus.
        assertNotNull(audio.getLastAbandonedAudioFocusRequest());

        controller.prepare(context, URL, "agent");
        looper.idle();
        Object abandoned = audio.getLastAudioFocusRequest();
        controller.setWantsAudioFocus(true);
        // After the controller is prepared again, asking for focus builds a new request instead of
        // reusing the abandoned one.
        assertNotSame(abandoned, audio.getLastAudioFocusRequest());
    }

    @Test
    public void exoPlayerReportsPreparedStartedAndEnded() {
        VideoController controller = prepared(URL);
        controller.play();
        // 10100 ms runs past the 10000 ms clip, so ENDED follows STARTED.
        looper.idleFor(Duration.ofMillis(10100));
        assertEquals(Arrays.asList(VideoState.PREPARING, VideoState.PREPARED, VideoState.STARTED, VideoState.ENDED),
                states);
        assertTrue(controller.isInEndedState());
    }

    @Test
    public void endedStateIsInferredOnlyNearTheEnd() {
        VideoController controller = prepared(URL);
        controller.play();
        looper.idleFor(Duration.ofMillis(5000));
        assertFalse(controller.isInEndedState());
        // At 5000 ms the controller is not ended; at 5000+4960 = 9960 ms, with 40 ms left, it
        // already reports ended.
        looper.idleFor(Duration.ofMillis(4960));
        assertTrue(controller.isInEndedState());
    }

    @Test
    public void timerRestartedBeforeItsRunTicksOncePerInterval() {
        int[] ticks = {0};
        TimerHandler timer = new TimerHandler(new Handler(Looper.getMainLooper())) {
            @Override
            public void onTick() {
                ticks[0]++;
            }
        };
        timer.start(50);
        timer.stop();
        // Restarted before any tick ran; 100 ms at a 50 ms interval gives 3 ticks, so the two
        // starts did not run as two separate chains.
        timer.start(50);
        looper.idleFor(Duration.ofMillis(100));
        assertEquals(3, ticks[0]);
    }

    @Test
    public void releaseKeepsThePlayedPositionAsPendingSeek() {
        VideoController controller = prepared(URL);
        controller.play();
        looper.idleFor(Duration.ofMillis(4000));
        controller.release();
        looper.idle();
        assertTrue(controller.hasPendingSeek());
        // The 4000 ms played before release is kept as a pending seek position.
        assertEquals(4000, controller.getPendingSeekPosition());
    }

    @Test
    public void errorDropsThePlayerAndTheNextPrepareStartsAfresh() {
        VideoController controller = prepared("http://127.0.0.1/missing.mp4");
        assertTrue(controller.isError());
        assertEquals(VideoState.ERROR, lastState());
        // The failed player has been released, which leaves its shadow in END.
        assertEquals(ShadowMediaPlayer.State.END, lastMediaPlayer.getState());

        controller.prepare(context, URL, "agent");
        looper.idle();
        // A new prepare after the error reaches PREPARED and clears the error flag.
        assertEquals(VideoState.PREPARED, lastState());
        assertFalse(controller.isError());

        ShadowMediaPlayer first = lastMediaPlayer;
        controller.prepare(context, URL, "agent");
        looper.idle();
        // Preparing again releases the previous player and prepares a fresh one.
        assertEquals(ShadowMediaPlayer.State.END, first.getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, lastMediaPlayer.getState());
    }

    @Test
    public void mutedSilencesAndVolumeOutsideZeroToOneIsIgnoredByBothBackEnds() {
        // The same steps run first with ExoVideoPlayer and then with MediaVideoPlayer.
        for (boolean media : new boolean[] {false, true}) {
            Configuration.setDebug(media);
            Configuration.preferMediaPlayer = media;
            VideoController controller = VideoController.getInstance(nextId++);
            controller.prepare(context, URL, "agent");
            // A volume set before preparation finishes still applies once the looper idles.
            controller.setVolume(0.5f);
            looper.idle();
            assertEquals(0.5f, lastMediaPlayer.getLeftVolume(), 0f);
            controller.setMuted(true);
            controller.setVolume(0.8f);
            // While muted the player stays at 0, even after setVolume(0.8f).
            assertEquals(0f, lastMediaPlayer.getLeftVolume(), 0f);
            controller.setMuted(false);
            controller.setVolume(0.5f);
            controller.setVolume(1.5f);
            controller.setVolume(-0.5f);
            // 1.5 and -0.5 lie outside 0 to 1 and are ignored, so 0.5 stays in force.
            assertEquals(0.5f, lastMediaPlayer.getLeftVolume(), 0f);
            controller.setMuted(true);
            controller.prepare(context, URL, "agent");
            looper.idle();
            // The muted setting carries over to the player made by the next prepare, which starts
            // at 0.
            assertEquals(0f, lastMediaPlayer.getLeftVolume(), 0f);
        }
    }
}
