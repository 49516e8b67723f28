/*
 * zzox adapter for a zzos owner: the no-argument a passes "_videoMediaView" to the owner's c, and
 * touch events are ignored.
 */
package unnamed;

import android.view.MotionEvent;

import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzox;

public final class VideoViewTouchListener implements zzox {
    private final zzos owner;

    public VideoViewTouchListener(zzos owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        this.owner.c("_videoMediaView");
    }

    @Override
    public final void a(MotionEvent motionEvent) {
    }
}
