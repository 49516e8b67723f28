/*
 * Base AsyncTask for queued work that reads or writes a shared JsonHolder, reporting completion to
 * one TaskListener from onPostExecute on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public abstract class JsonAsyncTask extends AsyncTask {
    protected final JsonHolder holder;
    private TaskListener listener;

    public JsonAsyncTask(JsonHolder holder) {
        this.holder = holder;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void executeOn(ThreadPoolExecutor executor) {
        // Above API 11 the given executor is used; older releases fall back to execute().
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            this.executeOnExecutor(executor);
        } else {
            this.execute();
        }

    }

    @Override
    protected void onPostExecute(Object result) {
        this.notifyListener((String) result);
    }

    /**
     * The result string is ignored here; subclasses use it before calling this.
     */
    protected void notifyListener(String result) {
        if(this.listener != null) {
            this.listener.onTaskFinished(this);
        }

    }

    public interface TaskListener {
        void onTaskFinished(JsonAsyncTask task);
    }

    public interface JsonHolder {
        JSONObject getJson();

        void setJson(JSONObject json);
    }
}
