package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View state as JSON: a screen rectangle, optionally stamped with a time.
 */
public class ViewInfoJson {
    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            // Keys are constants and the values are ints, so put cannot fail here and all four
            // keys are always present.
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException e) {
            AvidLog.logException("Error with creating viewStateObject", e);
        }
        return json;
    }

    /**
     * Same keys with equal values; a missing state is never equivalent.
     */
    public static boolean isEquivalent(JSONObject a, JSONObject b) {
        // Equal lengths plus every key of a matching in b means the two key sets are identical.
        if (a == null || b == null || a.length() != b.length()) {
            return false;
        }
        Iterator<String> keys = a.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = a.opt(key);
            // Uses equals, so an int 1 and a double 1.0 differ. Nested objects match only when
            // they are the same instance.
            if (value == null || !value.equals(b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a copy with the timestamp; the given object is left unchanged.
     */
    public static JSONObject addTimestamp(JSONObject json, double timestamp) {
        try {
            // The string round trip copies nested objects too, instead of sharing them.
            JSONObject copy = new JSONObject(json.toString());
            copy.put("timestamp", timestamp);
            return copy;
        } catch (JSONException e) {
            AvidLog.logException("Error with adding timestamp", e);
            // On failure the original is returned, without the timestamp.
            return json;
        }
    }
}
