/*
 * Runs Command objects one at a time on the thread of the Looper the queue was created on. enqueue
 * adds each command to a concurrent queue and posts runner through the Handler. runner executes
 * one command and, if more are waiting, posts itself again, so other handler messages can run
 * between commands. The scheduled flag is set while a runner post is pending, and scheduleNext
 * only posts when the flag is clear. After stop, enqueue ignores commands and a pending runner
 * does nothing.
 */
package unnamed;

import android.os.Handler;

import com.adclient.android.sdk.util.AdClientLog;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class CommandQueue
{

    private static final String TAG = "eq";
    private final Queue<Command> messageQueue = new ConcurrentLinkedQueue();
    private Command currentMessage;
    private AtomicBoolean stopped;
    private AtomicBoolean scheduled;
    private Handler handler;
    private Runnable runner;

    public CommandQueue()
    {
        stopped = new AtomicBoolean(false);
        scheduled = new AtomicBoolean(false);
        runner = new Runnable() {

            @Override
            public void run()
            {
                if(!stopped.get())
                {
                    currentMessage = messageQueue.poll();
                    if(currentMessage != null)
                    {
                        AdClientLog.d("AdClientSDK", (new StringBuilder()).append("{MessagesHandlerThread} run msg: ").append(currentMessage.getClass().getSimpleName()).toString());
                        currentMessage.execute();
                    }
                    // The flag is cleared before the size check so that scheduleNext does not skip
                    // the repost below.
                    scheduled.set(false);
                    if(messageQueue.size() > 0)
                        scheduleNext();
                }
            }

        }
;
        // new Handler() binds to the calling thread's Looper, so the constructor must run on a
        // thread that has one.
        handler = new Handler();
    }

    private void scheduleNext()
    {
        if(scheduled.get())
            return;
        scheduled.set(true);
        handler.post(runner);
    }

    public void enqueue(Command command)
    {
        if(!stopped.get() && command != null)
        {
            AdClientLog.d("AdClientSDK", (new StringBuilder()).append("{MessagesHandlerThread} add msg: ").append(command.getClass().getSimpleName()).toString());
            messageQueue.add(command);
            scheduleNext();
        }
    }

    public void clear()
    {
        handler.removeMessages(0);
        scheduled.set(false);
        messageQueue.clear();
    }

    public void stop()
    {
        clear();
        stopped.set(true);
    }

    public boolean isStopped()
    {
        return stopped.get();
    }
}
