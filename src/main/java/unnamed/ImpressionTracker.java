/*
 * Records an ad impression once its view has stayed visible long enough. track() registers a view
 * with a VisibilityTracker, whose listener creates a ViewSnapshot for each tracked view that
 * becomes visible and drops it when the view turns invisible. A runnable on the handler polls
 * every 250 ms. It calls recordImpression for each snapshot whose time requirement is met and then
 * stops tracking that view. The listener restarts polling, and polling continues while snapshots
 * remain.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.adclient.android.sdk.nativeads.VisibilityTracker;
import com.adclient.android.sdk.util.AdClientLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ImpressionTracker {
    private static final long POLL_DELAY = 250;
    @NonNull
    private final Map<View, ImpressionTrackable> trackedViews;
    @NonNull
    private final Map<View, ViewSnapshot<ImpressionTrackable>> viewSnapshots;
    @NonNull
    private final VisibilityTracker.VisibilityChecker visibilityChecker;
    @NonNull
    private final VisibilityTracker visibilityTracker;
    /**
     * The public constructor builds this handler on the main looper, so polling runs on the UI
     * thread.
     */
    @NonNull
    private final Handler handler;
    @NonNull
    private final PollingRunnable pollingRunnable;
    @Nullable
    private VisibilityTracker.VisibilityTrackerListener visibilityListener;

    public ImpressionTracker(@NonNull Context context) {
        this(new WeakHashMap<View, ImpressionTrackable>(), new WeakHashMap<View, ViewSnapshot<ImpressionTrackable>>(), new VisibilityTracker.VisibilityChecker(), new VisibilityTracker(context), new Handler(Looper.getMainLooper()));
    }

    ImpressionTracker(@NonNull Map<View, ImpressionTrackable> trackedViews,
                      @NonNull Map<View, ViewSnapshot<ImpressionTrackable>> viewSnapshots,
                      @NonNull VisibilityTracker.VisibilityChecker visibilityChecker,
                      @NonNull VisibilityTracker visibilityTracker,
                      @NonNull Handler handler) {
        this.trackedViews = trackedViews;
        this.viewSnapshots = viewSnapshots;
        this.visibilityChecker = visibilityChecker;
        this.visibilityTracker = visibilityTracker;
        this.visibilityListener = new VisibilityTracker.VisibilityTrackerListener() {
            @Override
            public void onVisibilityChanged(@NonNull List<View> visibleViews, @NonNull List<View> invisibleViews) {
                for (View view : visibleViews) {
                    ImpressionTrackable impressionTrackable = ImpressionTracker.this.trackedViews.get(view);
                    // A visible view that is no longer in trackedViews is also removed from the
                    // VisibilityTracker.
                    if(impressionTrackable == null) {
                        ImpressionTracker.this.untrack(view);
                    } else {
                        ViewSnapshot<ImpressionTrackable> viewSnapshot = ImpressionTracker.this.viewSnapshots.get(view);
                        // A snapshot is replaced only when it is missing or tied to a different
                        // trackable. A view that stays visible therefore keeps its original start
                        // time across callbacks.
                        if(viewSnapshot == null || !impressionTrackable.equals(viewSnapshot.trackable)) {
                            ImpressionTracker.this.viewSnapshots.put(view, new ViewSnapshot<>(impressionTrackable));
                        }
                    }
                }

                for (View invisibleView : invisibleViews) {
                    ImpressionTracker.this.removeSnapshot(invisibleView);
                }

                // Each callback makes sure a poll is pending, even if no snapshot was added.
                ImpressionTracker.this.scheduleNextPoll();
            }
        };
        visibilityTracker.setVisibilityTrackerListener(this.visibilityListener);
        this.handler = handler;
        this.pollingRunnable = new ImpressionTracker.PollingRunnable();
    }

    /**
     * Does nothing when this exact trackable is already registered for the view. Otherwise any
     * earlier registration is removed first. The view is added only if the trackable has neither
     * recorded an impression nor expired, so an ad that is already impressed leaves the view
     * untracked.
     */
    public void track(View view, @NonNull ImpressionTrackable impressionTrackable) {
        ImpressionTrackable currentTrackable = this.trackedViews.get(view);
        if(currentTrackable != impressionTrackable) {
            this.untrack(view);
            if(!impressionTrackable.isImpressed() && !impressionTrackable.isExpired()) {
                this.trackedViews.put(view, impressionTrackable);
                this.visibilityTracker.addView(view, impressionTrackable.getMinViewedPercent());
            }
        }
    }

    public void untrack(View view) {
        this.trackedViews.remove(view);
        this.removeSnapshot(view);
        this.visibilityTracker.removeView(view);
    }

    public void clear() {
        this.trackedViews.clear();
        this.viewSnapshots.clear();
        this.visibilityTracker.clear();
        // Posted runnables carry message code 0, so this also removes a pending poll.
        this.handler.removeMessages(0);
    }

    /**
     * Clears all tracking and any pending poll, then destroys the VisibilityTracker and drops the
     * listener reference.
     */
    public void destroy() {
        this.clear();
        this.visibilityTracker.destroy();
        this.visibilityListener = null;
    }

    private void scheduleNextPoll() {
        // hasMessages(0) also matches a pending poll runnable, so at most one poll is queued at a
        // time.
        if(!this.handler.hasMessages(0)) {
            this.handler.postDelayed(this.pollingRunnable, POLL_DELAY);
        }

    }

    private void removeSnapshot(View view) {
        this.viewSnapshots.remove(view);
    }

    class PollingRunnable implements Runnable {
        @NonNull
        private final ArrayList<View> viewsToRemove = new ArrayList<>();

        PollingRunnable() {
        }

        @Override
        public void run() {
            for (Map.Entry<View, ViewSnapshot<ImpressionTrackable>> entry : ImpressionTracker.this.viewSnapshots.entrySet()) {
                View view = entry.getKey();
                ViewSnapshot<ImpressionTrackable> value = entry.getValue();
                AdClientLog.d("AdClientSDK", "ImpressionTracker.PollingRunnable  destroyed: " + value.trackable.isDestroyed() + ", paused:" + value.trackable.isPaused() + ", attached: " + ViewCompat.isAttachedToWindow(view) + ", hasParent: " + (view.getParent() != null));
                // destroyed trackables are dropped; others are dropped only once the impression has been recorded
                if (!value.trackable.isDestroyed()) {
                    // A paused trackable, a detached view, a view without a parent, or too little
                    // visible time keeps the snapshot for the next poll. The snapshot stays until
                    // hasRequiredTimeElapsed accepts its visibleSince and the trackable's
                    // getMinVisibleMillis.
                    if (value.trackable.isPaused() || !ViewCompat.isAttachedToWindow(view) || view.getParent() == null || !ImpressionTracker.this.visibilityChecker.hasRequiredTimeElapsed(value.visibleSince, value.trackable.getMinVisibleMillis())) {
                        continue;
                    }
                    value.trackable.recordImpression(view);
                }

                this.viewsToRemove.add(view);
            }

            for (View viewToRemove : this.viewsToRemove) {
                ImpressionTracker.this.untrack(viewToRemove);
            }

            this.viewsToRemove.clear();
            // Polling stops when no snapshots are left, and the visibility listener starts it
            // again.
            if (!ImpressionTracker.this.viewSnapshots.isEmpty()) {
                ImpressionTracker.this.scheduleNextPoll();
            }
        }
    }
}
