// Stand-in for Google Play services ads (internal class zzane, its client-side logger): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzane {
    private static final String TAG = "Ads";

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
