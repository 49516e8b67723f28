// Stand-in for Google Play services ads (internal class zzaki, its background runner): only the members this project touches.
package com.google.android.gms.internal.ads;

import java.util.concurrent.FutureTask;

public final class zzaki {
    // Runs the work on a new thread; the returned future can cancel (and interrupt) it.
    public static zzanz a(Runnable runnable) {
        Task task = new Task(runnable);
        new Thread(task).start();
        return task;
    }

    private static final class Task extends FutureTask<Object> implements zzanz<Object> {
        Task(Runnable runnable) {
            super(runnable, null);
        }
    }
}
