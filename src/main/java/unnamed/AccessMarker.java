package unnamed;

/**
 * Tag type that only selects a constructor; callers pass null.
 */
public final class AccessMarker {
    /**
     * No instance can be made, so null is the only value a caller can pass.
     */
    private AccessMarker() {
    }
}
