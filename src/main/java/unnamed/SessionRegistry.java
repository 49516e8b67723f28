/*
 * Singleton index of live sessions keyed by the public handle's id, which also counts started
 * sessions. register stores both the handle and the internal session and passes the registry to
 * the session's a(). The session callbacks then update the maps and the active count. The listener
 * hears only transitions: the registry becoming non-empty or empty, and the active count reaching
 * one or falling to zero.
 */
package unnamed;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

import java.util.Collection;
import java.util.HashMap;

public class SessionRegistry implements SessionListener {
    private static SessionRegistry instance = new SessionRegistry();

    private SessionRegistryListener listener;
    private final HashMap<String, InternalAvidAdSession> sessionsById;
    private final HashMap<String, AdSession> adSessionsById;
    private int activeCount;

    public SessionRegistry() {
        sessionsById = new HashMap<>();
        adSessionsById = new HashMap<>();
        activeCount = 0;
    }

    public static SessionRegistry getInstance() {
        return instance;
    }

    public void setListener(SessionRegistryListener listener) {
        this.listener = listener;
    }

    public void register(AdSession adSession, InternalAvidAdSession session) {
        adSessionsById.put(adSession.getId(), adSession);
        // Registering an id that is already present replaces both entries; if it is the only id,
        // the size stays 1 and the listener is notified again.
        sessionsById.put(adSession.getId(), session);
        session.a(this);

        // Notify when the registry goes from empty to non-empty.
        if (adSessionsById.size() == 1 && listener != null) {
            listener.onRegistryEmptyChanged(this);
        }
    }

    public Collection<InternalAvidAdSession> getSessions() {
        // The returned collection is a live view of the map, so iterating it while a session
        // unregisters throws ConcurrentModificationException.
        return sessionsById.values();
    }

    public boolean isEmpty() {
        return adSessionsById.isEmpty();
    }

    public boolean hasActiveSessions() {
        return activeCount > 0;
    }

    public InternalAvidAdSession getSession(String id) {
        return sessionsById.get(id);
    }

    @Override
    public void onSessionUnregistered(InternalAvidAdSession session) {
        adSessionsById.remove(session.c());
        sessionsById.remove(session.c());
        // Passes null through the session's a(), the counterpart of the a(this) call in register.
        session.a((SessionListener) null);

        if (adSessionsById.size() == 0 && listener != null) {
            listener.onRegistryEmptyChanged(this);
        }
    }

    @Override
    public void onSessionStarted(InternalAvidAdSession session) {
        // The count follows start and end callbacks only: two starts then one end leave it at 1
        // with no notification, and the second end brings it to 0 and notifies.
        activeCount++;
        if (activeCount == 1 && listener != null) {
            listener.onActiveChanged(this);
        }
    }

    @Override
    public void onSessionEnded(InternalAvidAdSession session) {
        activeCount--;
        if (activeCount == 0 && listener != null) {
            listener.onActiveChanged(this);
        }
    }
}
