/*
 * Weak holder restricted to Android View subclasses, with no behavior of its own.
 */
package unnamed;

import android.view.View;

public class ViewHolder<T extends View> extends WeakHolder<T> {
    public ViewHolder(T referent) {
        super(referent);
    }
}
