// Stand-in for Google Play services ads (internal class zzaoj, a settable future): only the members this project touches.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class zzaoj<V> extends CompletableFuture<V> {
    public zzaoj() {
    }

    // Runs the listener on the executor once the future is done, also when it is cancelled.
    public void a(Runnable listener, Executor executor) {
        whenCompleteAsync((value, error) -> listener.run(), executor);
    }

    public boolean a(Throwable error) {
        return completeExceptionally(error);
    }

    public boolean b(V value) {
        return complete(value);
    }
}
