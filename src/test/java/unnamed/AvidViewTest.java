/*
 * Covers view traversal, visibility tracking, the ad event dispatcher, the view-state JSON
 * helpers, view holders and logging. Each test starts from a focused activity whose content is an
 * empty FrameLayout. FakeSession returns fixed display types and records each call to its two
 * command methods as a string, so the dispatcher test can assert the exact order and timestamps of
 * what reached the session.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;
import com.integralads.avid.library.inmobi.session.internal.MediaType;
import com.integralads.avid.library.inmobi.session.internal.SessionType;
import com.integralads.avid.library.inmobi.walking.ViewType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AvidViewTest {
    private Activity activity;
    private FrameLayout content;

    @Before
    public void setUp() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.windowFocusChanged(true);
        activity = controller.get();
        content = new FrameLayout(activity);
        activity.setContentView(content);
    }

    @Test
    public void traversalVisitsTheTrackedActivityThenChildrenByZ() {
        List<View> visited = new ArrayList<>();
        ActivityViewTracker.getInstance().trackActivity(activity);
        // The root traverser visits only the decor view of each tracked activity. The tracker is
        // cleared straight after so the singleton holds no activity for later tests.
        new TraverserProvider().getRootTraverser().traverse(null, null, (view, traverser, context) -> visited.add(view), false);
        ActivityViewTracker.getInstance().clear();
        assertEquals(Collections.singletonList(activity.getWindow().getDecorView()), visited);

        visited.clear();
        View[] children = new View[3];
        // Children 0, 1 and 2 get z 2, 0 and 1. The visit runs from lowest to highest z, giving
        // child 1, then child 2, then child 0.
        float[] z = {2, 0, 1};
        for (int i = 0; i < 3; i++) {
            children[i] = new View(activity);
            children[i].setZ(z[i]);
            content.addView(children[i]);
        }
        new ViewGroupTraverser().traverse(content, null, (view, traverser, context) -> visited.add(view), true);
        assertEquals(Arrays.asList(children[1], children[2], children[0]), visited);
    }

    @Test
    public void trackerSkipsSessionsBehindInvisibleViews() {
        View shown = new View(activity);
        View obstruction = new View(activity);
        FrameLayout hiddenParent = new FrameLayout(activity);
        View hidden = new View(activity);
        // Hiding the parent makes its child not visible, so session b should end up among the
        // unfocused ids.
        hiddenParent.setVisibility(View.INVISIBLE);
        hiddenParent.addView(hidden);
        content.addView(shown);
        content.addView(obstruction);
        content.addView(hiddenParent);
        WebViewAdSession a = register(shown);
        WebViewAdSession b = register(hidden);
        a.registerObstruction(obstruction);

        ViewTracker tracker = new ViewTracker(SessionRegistry.getInstance());
        // The tracker keeps its result after the update, so the sessions can be finished at once
        // and the singletons emptied before the asserts.
        tracker.reset();
        tracker.updateSessions();
        a.finishSession();
        b.finishSession();

        assertEquals(Collections.singleton(a.getId()), tracker.getFocusedSessionIds());
        assertEquals(Collections.singleton(b.getId()), tracker.getUnfocusedSessionIds());
        assertEquals(ViewType.ROOT_VIEW, tracker.getViewType(shown));
        // The obstruction counts as an underlying view until markObstructed re-labels it.
        assertEquals(ViewType.UNDERLYING_VIEW, tracker.getViewType(obstruction));
        tracker.markObstructed();
        assertEquals(ViewType.OBSTRUCTION_VIEW, tracker.getViewType(obstruction));
        // Both pop methods remove what they return, so a second pop for the same view gives null.
        assertEquals(Collections.singletonList(a.getId()), tracker.popObstructionSessionIds(obstruction));
        assertEquals(a.getId(), tracker.popSessionId(shown));
        assertNull(tracker.popSessionId(shown));
    }

    /**
     * Registers a FakeSession under a new handle's id in the manager singleton and passes the view
     * to the session's a method.
     */
    private WebViewAdSession register(View view) {
        WebViewAdSession handle = new WebViewAdSession();
        AvidManager.getInstance().register(handle, new FakeSession(activity, handle.getId()));
        AvidManager.getInstance().getSession(handle.getId()).a(view);
        return handle;
    }

    @Test
    public void dispatchSendsStartsOnlyForChangedStatesInOrder() throws Exception {
        SessionRegistry registry = new SessionRegistry();
        WebViewAdSession handle = new WebViewAdSession();
        FakeSession session = new FakeSession(activity, handle.getId());
        registry.register(handle, session);
        // The dispatcher runs its work through a TaskQueue, so results arrive asynchronously and
        // are polled for below.
        AdEventDispatcher dispatcher = new AdEventDispatcher(registry, new TaskQueue());
        HashSet<String> ids = new HashSet<>(Collections.singleton(handle.getId()));
        JSONObject state = ViewInfoJson.create(1, 2, 3, 4);

        // The start at 1 is delivered. The start at 2 carries an equal state and is skipped. After
        // the finish, an equal state at 3 is delivered again. The update at 4 goes to b.
        dispatcher.dispatchStart(state, ids, 1);
        dispatcher.dispatchStart(ViewInfoJson.create(1, 2, 3, 4), ids, 2);
        dispatcher.dispatchFinish();
        dispatcher.dispatchStart(ViewInfoJson.create(1, 2, 3, 4), ids, 3);
        dispatcher.dispatchUpdate(ViewInfoJson.create(1, 2, 3, 4), ids, 4);
        // Polls for up to 500 rounds of 10 ms, about 5 s, idling the main looper each round until
        // three calls have arrived.
        for (int i = 0; i < 500 && session.calls.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        String command = AvidJsCommands.buildViewStateCommand(ViewInfoJson.addTimestamp(state, 1).toString());
        assertEquals(Arrays.asList("a 1.0 " + command, "a 3.0", "b 4.0"), session.calls);
        // The timestamp goes onto the JSON the dispatcher sends, not onto the caller's state
        // object.
        assertFalse(state.has("timestamp"));
        assertFalse(ViewInfoJson.isEquivalent(state, ViewInfoJson.create(1, 2, 3, 5)));
        assertFalse(ViewInfoJson.isEquivalent(state, null));
    }

    @Test
    public void holdersNeverMatchNullAndLogTakesEmptyMessages() {
        assertFalse(new ViewHolder<View>(null).refersTo(null));
        assertTrue(new ViewHolder<>(content).refersTo(content));
        AvidLog.logError(null);
        AvidLog.logException("", null);
    }

    static class FakeSession extends InternalAvidAdSession<View> {
        final List<String> calls = new ArrayList<>();

        FakeSession(Context context, String id) {
            super(context, id, new SessionConfig("1.0", false));
        }

        @Override
        public SessionType a() {
            return SessionType.DISPLAY;
        }

        @Override
        public MediaType b() {
            return MediaType.DISPLAY;
        }

        @Override
        public WebView t() {
            return null;
        }

        @Override
        public boolean g() {
            return true;
        }

        @Override
        public void a(String command, double timestamp) {
            // Only the first recorded call keeps the command text, so later entries show just the
            // method and the timestamp.
            calls.add("a " + timestamp + (calls.isEmpty() ? " " + command : ""));
        }

        @Override
        public void b(String command, double timestamp) {
            calls.add("b " + timestamp);
        }
    }
}
