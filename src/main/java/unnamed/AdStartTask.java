/*
 * Sends a view-state command to selected sessions only when the view info differs from the last
 * one sent. In the background it compares against and then stores the holder's JSON and builds a
 * timestamped command. Then, on the main thread, it starts every registry session whose c() value
 * is in the copied id set before notifying the queue.
 */
package unnamed;

import android.text.TextUtils;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public class AdStartTask extends AdSessionTask {
    @Override
    protected Object doInBackground(final Object[] params) {
        return buildEncodedJson(params);
    }

    @Override
    protected void onPostExecute(Object r) {
        notifyListener((String) r);
    }

    public AdStartTask(JsonAsyncTask.JsonHolder holder,
                       SessionRegistry sessionSource,
                       HashSet<String> sessionIds,
                       JSONObject json,
                       double timestamp) {
        super(holder, sessionSource, sessionIds, json, timestamp);
    }

    protected String buildEncodedJson(Object... params) {
        // Nothing to send when the view state has not changed since the last one
        if (ViewInfoJson.isEquivalent(this.json, this.holder.getJson())) {
            // A null result makes notifyListener skip startSessions while still notifying the
            // queue.
            return null;
        }
        // Stored so the next start task compares against this view info; AdFinishTask clears it
        // back to null.
        this.holder.setJson(this.json);
        return AvidJsCommands.buildViewStateCommand(ViewInfoJson.addTimestamp(this.json, this.timestamp).toString());
    }

    @Override
    protected void notifyListener(String encodedJson) {
        if (!TextUtils.isEmpty(encodedJson)) {
            this.startSessions(encodedJson);
        }

        super.notifyListener(encodedJson);
    }

    private void startSessions(String encodedJson) {
        Iterator<InternalAvidAdSession> iterator = this.sessionSource.getSessions().iterator();

        while (iterator.hasNext()) {
            InternalAvidAdSession internalAvidAdSession = iterator.next();
            if (this.sessionIds.contains(internalAvidAdSession.c())) {
                internalAvidAdSession.a(encodedJson, this.timestamp);
            }
        }

    }
}
