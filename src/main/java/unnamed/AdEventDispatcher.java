/*
 * Turns start, update and finish events into tasks on one TaskQueue, which runs them one at a time
 * in the order dispatched. It also serves as the JsonHolder those tasks share, keeping the last
 * view info a start task sent, which later start tasks compare new view info against and finish
 * tasks clear.
 */
package unnamed;

import android.support.annotation.VisibleForTesting;

import java.util.HashSet;

import org.json.JSONObject;

public class AdEventDispatcher implements JsonAsyncTask.JsonHolder {
    private final SessionRegistry sessionSource;
    private final TaskQueue taskQueue;
    private JSONObject json;

    public AdEventDispatcher(SessionRegistry sessionSource, TaskQueue taskQueue) {
        this.sessionSource = sessionSource;
        this.taskQueue = taskQueue;
    }

    public void dispatchStart(JSONObject viewInfo, HashSet<String> sessionIds, double timeStamp) {
        this.taskQueue.enqueue(new AdStartTask(this, this.sessionSource, sessionIds, viewInfo, timeStamp));
    }

    public void dispatchUpdate(JSONObject viewInfo, HashSet<String> sessionIds, double timeStamp) {
        this.taskQueue.enqueue(new AdUpdateTask(this, this.sessionSource, sessionIds, viewInfo, timeStamp));
    }

    public void dispatchFinish() {
        this.taskQueue.enqueue(new AdFinishTask(this));
    }

    @Override
    @VisibleForTesting
    public JSONObject getJson() {
        return this.json;
    }

    @Override
    @VisibleForTesting
    public void setJson(JSONObject json) {
        this.json = json;
    }
}
