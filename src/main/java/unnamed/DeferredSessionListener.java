/*
 * One-method callback returned by AdSession.getDeferredListener for deferred sessions.
 */
package unnamed;

public interface DeferredSessionListener {
    void onSessionReady();
}
