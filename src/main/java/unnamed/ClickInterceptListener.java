/*
 * Adapts the zzox callbacks to a zzpp owner: the no-argument a forwards a click on the stored view
 * only when zzpp.a accepts the owner together with the static value zzpp.a, and each MotionEvent
 * goes to onTouch with a null view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzox;
import com.google.android.gms.internal.ads.zzpp;

public final class ClickInterceptListener implements zzox {
    private final zzpp owner;
    private final View view;

    public ClickInterceptListener(zzpp owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void a() {
        if (zzpp.a(this.owner, zzpp.a)) {
            this.owner.onClick(this.view);
        }
    }

    @Override
    public final void a(MotionEvent motionEvent) {
        this.owner.onTouch(null, motionEvent);
    }
}
