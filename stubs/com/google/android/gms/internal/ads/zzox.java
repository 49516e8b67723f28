// Stand-in for Google Play services ads (internal interface zzox, the media-view click listener): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

public interface zzox {
    void a();

    void a(MotionEvent motionEvent);
}
