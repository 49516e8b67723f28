/*
 * Sends a timestamped view-state command to the selected sessions on every call, without comparing
 * against or storing the holder's JSON as AdStartTask does. The command is built in the
 * background, and on the main thread b() is called on each registry session whose c() value is in
 * the copied id set, then the queue is notified.
 */
package unnamed;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class AdUpdateTask extends AdSessionTask {
    @Override
    protected Object doInBackground(final Object[] params) {
        return buildEncodedJson(params);
    }

    @Override
    protected void onPostExecute(Object r) {
        notifyListener((String) r);
    }

    public AdUpdateTask(JsonAsyncTask.JsonHolder holder,
                        SessionRegistry sessionSource,
                        HashSet<String> sessionIds,
                        JSONObject json, double timestamp) {
        super(holder, sessionSource, sessionIds, json, timestamp);
    }

    protected String buildEncodedJson(Object... params) {
        return AvidJsCommands.buildViewStateCommand(ViewInfoJson.addTimestamp(this.json, this.timestamp).toString());
    }

    @Override
    protected void notifyListener(String encodedJson) {
        Iterator<InternalAvidAdSession> iterator = this.sessionSource.getSessions().iterator();

        while (iterator.hasNext()) {
            InternalAvidAdSession internalAvidAdSession = iterator.next();
            if (this.sessionIds.contains(internalAvidAdSession.c())) {
                internalAvidAdSession.b(encodedJson, this.timestamp);
            }
        }
        // Called after the sessions so the queue starts the next task only once this one is
        // delivered.
        super.notifyListener(encodedJson);
    }
}
