/*
 * Keeps a process-wide list of tracked activities and reports the one that currently shows a
 * focused window, so traversal can start from that window's decor view. trackActivity adds one
 * holder per distinct activity. getVisibleViews walks the holders in insertion order and removes
 * any whose activity is gone. It keeps the decor view of the last holder whose activity has window
 * focus and a shown decor view. The list has no locking of its own.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.VisibleForTesting;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityViewTracker {
    /**
     * Eagerly created singleton shared by every caller of getInstance.
     */
    private static ActivityViewTracker instance = new ActivityViewTracker();
    /**
     * A holder's getReferent can return null once its activity is gone, and isActivityGone treats
     * that as grounds for removal.
     */
    private final ArrayList<ActivityHolder> activityHolders = new ArrayList<>();

    public static ActivityViewTracker getInstance() {
        return instance;
    }

    public void trackActivity(Activity activity) {
        // findHolder compares with refersTo, so tracking the same activity twice leaves a single
        // holder.
        if (findHolder(activity) == null) {
            activityHolders.add(new ActivityHolder(activity));
        }
    }

    // Drops holders of gone activities; returns at most one decor view, the last focused one found.
    public List<View> getVisibleViews() {
        ArrayList<View> views = new ArrayList<>();
        Iterator<ActivityHolder> iterator = activityHolders.iterator();
        View decorViewCandidate = null;
        while (iterator.hasNext()) {
            ActivityHolder activityHolder = iterator.next();
            // Pruning happens only here and in clear, so stale holders stay in the list until the
            // next getVisibleViews call.
            if (isActivityGone(activityHolder)) {
                iterator.remove();
                continue;
            }

            View decorView = getDecorView(activityHolder);
            if (decorView != null) {
                // Later holders overwrite earlier ones: if activities A then B are both focused
                // and shown, B's decor view is returned.
                decorViewCandidate = decorView;
            }
        }

        if (decorViewCandidate != null) {
            views.add(decorViewCandidate);
        }
        return views;
    }

    public void clear() {
        activityHolders.clear();
    }

    @VisibleForTesting
    ActivityHolder findHolder(Activity activity) {
        for (ActivityHolder holder : activityHolders) {
            if (holder.refersTo(activity)) {
                return holder;
            }
        }

        return null;
    }

    @VisibleForTesting
    boolean isActivityGone(ActivityHolder activityHolder) {
        Activity activity = activityHolder.getReferent();
        if (activity == null) {
            return true;
        }

        // Activity.isDestroyed exists only from API 17, so older releases fall back to
        // isFinishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity.isDestroyed();
        } else {
            return activity.isFinishing();
        }
    }

    @VisibleForTesting
    private View getDecorView(ActivityHolder activityHolder) {
        Activity activity = activityHolder.getReferent();
        if (activity == null) {
            return null;
        }

        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }

        // An activity without window focus yields null even when its window is visible.
        if (!activity.hasWindowFocus()) {
            return null;
        }

        View decorView = window.getDecorView();
        // isShown requires the view and every ancestor to be visible and the view to be attached
        // to a window.
        if (decorView != null && decorView.isShown()) {
            return decorView;
        }

        return null;
    }
}
