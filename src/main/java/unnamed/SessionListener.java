/*
 * Callbacks for an internal session's unregistration, start and end, implemented by
 * SessionRegistry.
 */
package unnamed;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

public interface SessionListener {
    void onSessionUnregistered(InternalAvidAdSession session);
    void onSessionStarted(InternalAvidAdSession session);
    void onSessionEnded(InternalAvidAdSession session);
}
