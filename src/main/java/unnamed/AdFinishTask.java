/*
 * Queued task that clears the holder's stored JSON, so the next start task compares against null.
 */
package unnamed;

public class AdFinishTask extends JsonAsyncTask {
    @Override
    protected Object doInBackground(final Object[] params) {
        return computeResult(params);
    }

    public AdFinishTask(JsonAsyncTask.JsonHolder holder) {
        super(holder);
    }
    protected String computeResult(Object... params) {
        this.holder.setJson(null);
        return null;
    }
}
