/*
 * Immutable pair of an identifier and an enabled flag that the factory passes into each internal
 * session.
 */
package unnamed;

public class SessionConfig {
    private String id;
    private boolean enabled;

    public SessionConfig(String id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    public String getId() {
        return id;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
