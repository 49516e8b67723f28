/*
 * Runnable that does its work under the lock object from zzxb.a and only when zzxb.b reports -2.
 * It passes zzxb.c's result to zzxb.a. Then it takes one of three paths: a(4), handing the manager
 * to the zzxa, or a(2) after a log.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzxa;
import com.google.android.gms.internal.ads.zzxb;

public final class AdapterLoadRunnable implements Runnable {
    private final zzxb adapterManager;
    private final zzxa adapter;

    public AdapterLoadRunnable(zzxb adapterManager, zzxa adapter) {
        this.adapterManager = adapterManager;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        synchronized (zzxb.a(adapterManager)) {
            // Any value other than -2 ends run() without changes.
            if (zzxb.b(adapterManager) != -2) {
                return;
            }
            zzxb.a(adapterManager, zzxb.c(adapterManager));
            // A null from zzxb.d takes the a(4) path before the other checks run.
            if (zzxb.d(adapterManager) == null) {
                adapterManager.a(4);
            } else if (!zzxb.e(adapterManager) || zzxb.a(adapterManager, 1)) {
                adapter.a(adapterManager);
                zzxb.a(adapterManager, adapter);
            } else {
                String adapterName = String.valueOf(zzxb.f(adapterManager));
                zzakb.e(new StringBuilder(56 + adapterName.length()).append("Ignoring adapter ").append(adapterName).append(" as delayed impression is not supported").toString());
                adapterManager.a(2);
            }
        }
    }
}
