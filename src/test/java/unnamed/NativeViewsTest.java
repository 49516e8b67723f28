/*
 * Robolectric tests cover the native view binder and mapper, the renderer, the fixed position
 * provider, the impression tracker and the screen and view utilities. Views are built by hand with
 * set ids, and the binder helper maps two view types to those ids. Timed and posted behaviour is
 * checked by advancing the paused main looper. The impression test depends on a Trackable double
 * whose thresholds (1000 ms, 50%) fix the expected timing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adclient.android.sdk.nativeads.AdClientNativeAdBinder.ViewType;
import com.adclient.android.sdk.nativeads.AdClientNativeAdPositioning;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Native view binding, positioning, impression tracking, and the screen and view utilities. */
@RunWith(RobolectricTestRunner.class)
public class NativeViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Sets the id before adding, so lookups by id work as soon as the child is attached.
     */
    private static <T extends View> T add(ViewGroup parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }

    /**
     * Maps TITLE_TEXT_VIEW to id 1 and SPONSORED_TEXT_VIEW to id 2 and everything else to NO_ID;
     * with no varargs the clickable id list is empty.
     */
    private static NativeAdViewBinder binder(View view, final Integer... clickable) {
        return new NativeAdViewBinder(view) {
            @Override
            public Integer a(ViewType type) {
                return type == ViewType.TITLE_TEXT_VIEW ? 1 : type == ViewType.SPONSORED_TEXT_VIEW ? 2 : View.NO_ID;
            }

            @Override
            public List<Integer> a() {
                return Arrays.asList(clickable);
            }
        };
    }

    @Test
    public void bindsRendersAndMapsTheAdViews() {
        // The tree is title 1, sponsored text 2 reading "Ad", a privacy frame 3 holding an image
        // 4, and a button 5.
        LinearLayout root = new LinearLayout(activity);
        TextView title = add(root, new TextView(activity), 1);
        add(root, new TextView(activity), 2).setText("Ad");
        FrameLayout privacy = add(root, new FrameLayout(activity), 3);
        add(privacy, new ImageView(activity), 4);
        Button cta = add(root, new Button(activity), 5);

        NativeAdViewMapper mapper = NativeAdViewMapper.create(root, binder(root));
        assertSame(title, mapper.findView(root, ViewType.TITLE_TEXT_VIEW));
        // No id maps the icon, so the mapper returns null; the EMPTY mapper returns null for every
        // type.
        assertNull(mapper.findView(root, ViewType.ICON_IMAGE_VIEW));
        assertNull(NativeAdViewMapper.EMPTY.findView(root, ViewType.TITLE_TEXT_VIEW));
        assertEquals("Ad", mapper.getSponsoredText());

        List<Integer> privacyIds = Collections.singletonList(3);
        // With no clickable ids, four views are collected; with id 5 only the button; and with the
        // unknown id 99 the result falls back to the same four.
        assertEquals(4, mapper.collectViews(root, binder(root), privacyIds).size());
        assertEquals(Collections.singletonList(cta), mapper.collectViews(root, binder(root, 5), privacyIds));
        assertEquals(4, mapper.collectViews(root, binder(root, 99), privacyIds).size());
        // Six views come back, which equals the root plus its five descendants.
        assertEquals(6, mapper.collectChildViews(root, null).size());

        // The renderer wraps the binder's view in a new FrameLayout that becomes the root's
        // parent.
        View adView = new NativeAdViewRenderer(binder(root)).createAdView(activity, null);
        assertTrue(adView instanceof FrameLayout);
        assertSame(adView, root.getParent());
    }

    /**
     * The provider delivers nothing during the call; the positioning arrives only on a later
     * looper pass, as a different object from the one given.
     */
    @Test
    public void fixedPositioningArrivesLaterAsACopy() {
        AdClientNativeAdPositioning.ClientPositioning given = new AdClientNativeAdPositioning.ClientPositioning();
        final AtomicReference<AdClientNativeAdPositioning.ClientPositioning> got = new AtomicReference<>();
        new PositionProvider(given).requestPositioning(new HashMap<>(), new PositioningRequest.PositioningCallback() {
            @Override
            public void onPositioningLoaded(AdClientNativeAdPositioning.ClientPositioning positioning) {
                got.set(positioning);
            }
        });
        assertNull(got.get());
        idle(0);
        assertNotNull(got.get());
        assertNotSame(given, got.get());
    }

    /**
     * A trackable that needs 1000 ms at 50% visible; isImpressed turns true after the first
     * recorded impression.
     */
    private static class Trackable implements ImpressionTrackable {
        int impressions;
        boolean paused;
        boolean expired;

        @Override
        public int getMinVisibleMillis() {
            return 1000;
        }

        @Override
        public boolean isImpressed() {
            return impressions > 0;
        }

        @Override
        public void recordImpression(View view) {
            impressions++;
        }

        @Override
        public boolean isExpired() {
            return expired;
        }

        @Override
        public boolean isDestroyed() {
            return false;
        }

        @Override
        public boolean isPaused() {
            return paused;
        }

        @Override
        public int getMinViewedPercent() {
            return 50;
        }
    }

    @Test
    public void recordsOneImpressionAfterTheVisibleTime() {
        FrameLayout content = new FrameLayout(activity);
        View shown = add(content, new View(activity), 1);
        // Only shown and other get a real 100x100 size; hidden is set invisible, so it never meets
        // the 50% rule.
        shown.setLayoutParams(new FrameLayout.LayoutParams(100, 100));
        View other = add(content, new View(activity), 2);
        other.setLayoutParams(new FrameLayout.LayoutParams(100, 100));
        View hidden = add(content, new View(activity), 3);
        hidden.setVisibility(View.INVISIBLE);
        activity.setContentView(content);
        // Runs the posted layout pass so the views have their sizes before tracking starts.
        idle(0);

        ImpressionTracker tracker = new ImpressionTracker(activity);
        Trackable trackable = new Trackable();
        Trackable paused = new Trackable();
        paused.paused = true;
        Trackable expired = new Trackable();
        expired.expired = true;
        Trackable neverSeen = new Trackable();
        tracker.track(shown, trackable);
        tracker.track(other, paused);
        tracker.track(content, expired);
        tracker.track(hidden, neverSeen);
        // 900 ms is under the 1000 ms minimum, so no impression yet; by 1300 ms exactly one has
        // been recorded, and later checks keep it at one.
        idle(900);
        assertEquals(0, trackable.impressions);
        idle(400);
        assertEquals(1, trackable.impressions);
        idle(3000);
        assertEquals(1, trackable.impressions);
        assertEquals(0, paused.impressions);
        // Once unpaused, the paused view is credited within 250 ms, without waiting another full
        // second.
        paused.paused = false;
        idle(250);
        assertEquals(1, paused.impressions);
        // The expired trackable and the invisible view both stay at zero impressions.
        assertEquals(0, expired.impressions + neverSeen.impressions);
        tracker.destroy();
    }

    @Test
    @SuppressWarnings("deprecation")
    public void measuresBarsAndFindsViews() {
        // Without changes, the shadow display's real and usable heights agree, so no navigation
        // bar is reported.
        ScreenUtils.ScreenInfo info = ScreenUtils.createScreenInfo(activity);
        assertFalse(info.getNavigationBarPresent());
        assertEquals(Configuration.ORIENTATION_PORTRAIT, ScreenUtils.getDefaultOrientation(activity));

        android.view.Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Raising the real height by 48 px makes a bar present, and its reported height equals
        // that added difference.
        shadowOf(display).setRealHeight(display.getHeight() + 48);
        info = ScreenUtils.createScreenInfo(activity);
        assertTrue(info.getNavigationBarPresent());
        assertEquals(48, info.getNavigationBarHeight());

        // Given an activity and no view, the root found is the content frame; given only a
        // detached child, the root is its top parent.
        assertEquals(android.R.id.content, ViewUtils.findRootView(activity, null).getId());
        FrameLayout detached = new FrameLayout(activity);
        View child = add(detached, new View(activity), 7);
        assertSame(detached, ViewUtils.findRootView(null, child));
        // Returns null before a listener is set and the same listener object after, read back from
        // the view.
        assertNull(ViewUtils.getOnClickListener(child));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        child.setOnClickListener(listener);
        assertSame(listener, ViewUtils.getOnClickListener(child));
    }
}
