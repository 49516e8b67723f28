/*
 * Runnable that cancels the held Future, with interruption allowed, only when the watched zzaoj
 * has been cancelled; ConnectionCallbacks registers it as a listener on its result future.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaoj;

import java.util.concurrent.Future;

final class CancelPropagationTask implements Runnable {
    private final zzaoj future;
    private final Future task;

    CancelPropagationTask(zzaoj future, Future task) {
        this.future = future;
        this.task = task;
    }

    @Override
    public final void run() {
        if (future.isCancelled()) {
            task.cancel(true);
        }
    }
}
