// Stand-in for Google Play services ads (internal class zzakb, its logger): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzakb {
    private static final String TAG = "Ads";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void b(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void c(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message) {
        Log.w(TAG, message);
    }
}
