/*
 * Receives the registry's empty/non-empty and active/inactive transitions, not every change.
 */
package unnamed;

public interface SessionRegistryListener {
    void onRegistryEmptyChanged(SessionRegistry registry);
    void onActiveChanged(SessionRegistry registry);
}
