package unnamed;

import org.json.JSONObject;

/**
 * Records video events of a managed video session.
 */
public interface VideoBridge {
    /**
     * name identifies the video event; data carries its details.
     */
    void recordEvent(String name, JSONObject data);
}
