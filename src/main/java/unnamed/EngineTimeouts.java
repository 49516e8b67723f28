package unnamed;

/**
 * Shared mutable timeouts in milliseconds: 10000 for messages and 60000 for the engine.
 */
public final class EngineTimeouts {
    static int messageTimeoutMs = 10000;
    public static int engineTimeoutMs = 60000;
}
