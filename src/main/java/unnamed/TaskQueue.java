/*
 * Runs JsonAsyncTasks strictly one after another in enqueue order, on a single-thread executor.
 * currentTask is null only when idle; enqueue starts a task only then, and each finished task's
 * callback clears it and starts the next.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements JsonAsyncTask.TaskListener {
    private final ArrayDeque<JsonAsyncTask> pendingTasks = new ArrayDeque();
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue();
    private final ThreadPoolExecutor executor;
    private JsonAsyncTask currentTask = null;

    public TaskQueue() {
        this.executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, this.workQueue);
    }

    public void enqueue(JsonAsyncTask task) {
        task.setListener(this);
        this.pendingTasks.add(task);
        if(this.currentTask == null) {
            this.runNext();
        }

    }

    private void runNext() {
        // poll returns null on an empty deque, leaving currentTask null so the next enqueue starts
        // work.
        this.currentTask = this.pendingTasks.poll();
        if(this.currentTask != null) {
            this.currentTask.executeOn(this.executor);
        }

    }

    @Override
    public void onTaskFinished(JsonAsyncTask task) {
        this.currentTask = null;
        this.runNext();
    }
}
