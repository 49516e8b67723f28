/*
 * Public handle for one measurement session, identified by a random UUID that the manager maps to
 * an internal session. Each method looks up the internal session by that id and forwards the call.
 * When no session is registered under the id, each method does nothing, except
 * getDeferredListener, which throws.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

import java.util.UUID;

public abstract class AdSession<T extends View> {
    private String id;

    public AdSession() {
        // AdSessionFactory registers the handle under this id, so it must stay fixed for the
        // handle's lifetime.
        id = UUID.randomUUID().toString();
    }

    public String getId() {
        return id;
    }

    public void attachView(T view, Activity activity) {
        InternalAvidAdSession session = AvidManager.getInstance().getSession(id);
        if (session != null) {
            session.a(view);
        }

        // The activity is tracked even when no internal session was found for the id.
        AvidManager.getInstance().trackActivity(activity);
    }

    public void unregisterView(T view) {
        InternalAvidAdSession session = AvidManager.getInstance().getSession(id);
        if (session != null) {
            session.b(view);
        }
    }

    public void finishSession() {
        InternalAvidAdSession session = AvidManager.getInstance().getSession(getId());
        if (session != null) {
            session.l();
        }
    }

    public DeferredSessionListener getDeferredListener() {
        InternalAvidAdSession session = AvidManager.getInstance().getSession(getId());
        DeferredSessionListener deferredListener = session != null ? session.e() : null;
        // A null here covers both a missing session and a session with no deferred listener, and
        // both produce the same exception.
        if (deferredListener == null) {
            throw new IllegalStateException("The AVID ad session is not deferred. " +
                    "Please ensure you are only using AvidDeferredAdSessionListener for deferred AVID ad session.");
        }

        return deferredListener;
    }

    public void registerObstruction(View view) {
        InternalAvidAdSession session = AvidManager.getInstance().getSession(getId());
        if (session != null) {
            session.j().addView(view);
        }
    }
}
