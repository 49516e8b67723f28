package unnamed;

import android.os.SystemClock;

/**
 * A trackable together with the uptime at which its view was first seen visible.
 */
class ViewSnapshot<T> {
    final T trackable;
    /**
     * SystemClock.uptimeMillis() when the view became visible.
     */
    final long visibleSince;

    ViewSnapshot(T trackable) {
        this.trackable = trackable;
        // Taken at construction, so create the snapshot when the view is first seen visible.
        // Uptime stops in deep sleep.
        this.visibleSince = SystemClock.uptimeMillis();
    }
}
