/*
 * Value that holds one queued event's type code, name and optional JSON payload until
 * SessionEventPublisher can send it; only the name and payload are read back.
 */
package unnamed;

import org.json.JSONObject;

public class PendingEvent {
    private String name;
    private JSONObject data;
    private int type;

    public PendingEvent() {}

    public PendingEvent(int type, String name, JSONObject data) {
        this.type = type;
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public JSONObject getData() {
        return data;
    }
}
