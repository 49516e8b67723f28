/*
 * Weak holder typed for an Activity, adding nothing beyond WeakHolder.
 */
package unnamed;

import android.app.Activity;

public class ActivityHolder extends WeakHolder<Activity> {
    public ActivityHolder(Activity referent) {
        super(referent);
    }
}
