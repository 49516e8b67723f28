package unnamed;

/**
 * Hands a content key to the page of a session.
 */
public interface EventBridge {
    /**
     * The key is passed on as given; the implementation delivers it.
     */
    void publish(String key);
}
