/*
 * Listener for two message kinds. zzau turns a possibly null string into a zzwe failure on the
 * zzaoj. zzd converts a JSON object through the object from zzwq.a and passes the result to b().
 * Both methods call c() on the zzvs in a finally block, so it runs on success and also when an
 * exception is thrown.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzag;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzvs;
import com.google.android.gms.internal.ads.zzwe;
import com.google.android.gms.internal.ads.zzwq;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public final class EngineAcquireGmsgListener implements zzag {
    private final zzwq engineFactory;
    private final zzvs engineReference;
    private final zzaoj callback;

    public EngineAcquireGmsgListener(zzwq engineFactory, zzvs engineReference, zzaoj callback) {
        this.engineFactory = engineFactory;
        this.engineReference = engineReference;
        this.callback = callback;
    }

    @Override
    public final void zzau(@Nullable String message) {
        try {
            // A null message yields a zzwe built with no argument. An IllegalStateException thrown
            // by the callback in either branch is swallowed.
            if (message == null) {
                callback.a(new zzwe());
            } else {
                callback.a(new zzwe(message));
            }
        } catch (IllegalStateException ignored) {
        } finally {
            engineReference.c();
        }
    }

    @Override
    public final void zzd(JSONObject json) {
        try {
            // A JSONException from conversion fails the callback, and an IllegalStateException is
            // dropped. Either way, c() still runs.
            callback.b(zzwq.a(engineFactory).a(json));
        } catch (IllegalStateException ignored) {
        } catch (JSONException e) {
            callback.a(e);
        } finally {
            engineReference.c();
        }
    }
}
