package unnamed;

/**
 * One queued player action, run by CommandQueue on its handler's thread.
 */
interface Command {
    /**
     * Takes no arguments; the implementation holds what the action needs.
     */
    void execute();
}
