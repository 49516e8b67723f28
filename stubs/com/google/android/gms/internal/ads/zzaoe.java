// Stand-in for Google Play services ads (internal class zzaoe, its executors): only the members this project touches.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class zzaoe {
    // Both run the work on the calling thread.
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
