// Stand-in for Google Play services ads (internal class zzpp, a native-ad click handler): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import android.view.View;

public class zzpp implements View.OnClickListener, View.OnTouchListener {
    public static String[] a = new String[0];
    public boolean clicksAllowed;
    public View clicked;
    public MotionEvent touched;
    public zzpd tracked;

    public static boolean a(zzpp owner, String[] assetNames) {
        return owner.clicksAllowed;
    }

    public static void a(zzpp owner, zzpd event) {
        owner.tracked = event;
    }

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
