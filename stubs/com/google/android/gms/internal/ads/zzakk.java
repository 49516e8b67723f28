// Stand-in for Google Play services ads (internal class zzakk, the main-thread handler): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

public final class zzakk {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
