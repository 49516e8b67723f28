package unnamed;

/**
 * Holds the page-side bridge script; the environment is ready once a script is set.
 */
public class AvidEnvironment {
    /**
     * Static, so one script for the whole process. It is null until AvidManager.initialize sets
     * it.
     */
    private static String script;

    public static boolean isReady() {
        return script != null;
    }

    public static String getScript() {
        return script;
    }

    public static void setScript(String script) {
        AvidEnvironment.script = script;
    }
}
