package unnamed;

import org.json.JSONObject;

/**
 * Builds the javascript: URLs that call the page-side bridge object, skipping the call when the
 * page has no bridge yet.
 */
public class AvidJsCommands {
    // The object the environment script defines, one function per command below.
    public static final String BRIDGE = "avidBridge";

    /**
     * The json is inserted as is, so it must already be a valid script expression.
     */
    public static String buildViewStateCommand(String json) {
        return call("viewState", json);
    }

    public static String sessionEvent(String name) {
        // quote turns the name into an escaped string literal. For example, a"b becomes "a\"b".
        return call("sessionEvent", JSONObject.quote(name));
    }

    public static String dataEvent(String name) {
        return call("dataEvent", JSONObject.quote(name));
    }

    public static String readyEvent() {
        return call("readyEvent", "");
    }

    public static String sessionContext(String json) {
        return call("sessionContext", json);
    }

    public static String eventWithData(String name, String json) {
        // Two arguments: the quoted name, then the raw json.
        return call("eventWithData", JSONObject.quote(name) + ", " + json);
    }

    public static String eventWithoutData(String name) {
        return call("eventWithoutData", JSONObject.quote(name));
    }

    public static String buildUrl(String js) {
        return "javascript: " + js;
    }

    private static String call(String function, String arguments) {
        // The guard makes a page without the bridge do nothing instead of failing. readyEvent
        // gives "javascript: if (window.avidBridge) { avidBridge.readyEvent(); }".
        return buildUrl("if (window." + BRIDGE + ") { " + BRIDGE + "." + function + "(" + arguments + "); }");
    }
}
