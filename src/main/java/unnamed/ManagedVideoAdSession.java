/*
 * Web ad handle for managed video that exposes its internal session's media bridge, or null when
 * no session is registered under its id.
 */
package unnamed;

public class ManagedVideoAdSession extends WebAdSession {
    public VideoBridge getVideoBridge() {
        ManagedVideoSession session = (ManagedVideoSession) AvidManager.getInstance().getSession(getId());
        return session != null ? session.getMediaBridge() : null;
    }
}
