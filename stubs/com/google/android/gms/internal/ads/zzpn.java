// Stand-in for Google Play services ads (internal class zzpn, a native-ad click handler): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import android.view.View;

public class zzpn implements View.OnClickListener, View.OnTouchListener {
    public View clicked;
    public MotionEvent touched;

    @Override
    public void onClick(View view) {
        clicked = view;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        touched = motionEvent;
        return false;
    }
}
