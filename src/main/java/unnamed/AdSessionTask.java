/*
 * Base for tasks carrying view info, a timestamp and target session ids.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class AdSessionTask extends JsonAsyncTask {
    protected final SessionRegistry sessionSource;
    protected final HashSet<String> sessionIds;
    protected final JSONObject json;
    protected final double timestamp;

    public AdSessionTask(JsonAsyncTask.JsonHolder holder, SessionRegistry sessionSource,
                         HashSet<String> sessionIds, JSONObject json, double timestamp) {
        super(holder);
        this.sessionSource = sessionSource;
        // Copied so later changes to the caller's set do not reach this task while it waits in the
        // queue.
        this.sessionIds = new HashSet(sessionIds);
        this.json = json;
        this.timestamp = timestamp;
    }
}
