/*
 * zzox adapter that turns the no-argument a into a click on the stored view and sends every
 * MotionEvent to onTouch with a null view, without the check that ClickInterceptListener applies.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzox;
import com.google.android.gms.internal.ads.zzpn;

public final class ViewClickListener implements zzox {
    private final zzpn clickListener;
    private final View view;

    public ViewClickListener(zzpn clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public final void a() {
        this.clickListener.onClick(this.view);
    }

    @Override
    public final void a(MotionEvent motionEvent) {
        this.clickListener.onTouch(null, motionEvent);
    }
}
