/*
 * Repeating timer on a Handler. start posts the runnable at once, and each run calls onTick and
 * then reposts itself after intervalMs, for as long as running is set. Subclasses supply onTick.
 */
package unnamed;

import android.os.Handler;
import android.support.annotation.NonNull;

public abstract class TimerHandler
    implements Runnable
{

    public TimerHandler(@NonNull Handler handler1)
    {
        handler = handler1;
    }

    public abstract void onTick();

    @Override
    public void run()
    {
        if(running)
        {
            onTick();
            handler.postDelayed(this, intervalMs);
        }
    }

    public void start(long interval)
    {
        // Intervals of zero or less are ignored. Calling start while the timer runs only changes
        // the interval, which takes effect after the next tick. Example: start(1000) ticks at
        // about 0, 1000 and 2000 ms.
        if(interval <= 0L)
        {
            return;
        } else
        {
            intervalMs = interval;
            if(!running)
            {
                running = true;
                handler.post(this);
            }
            return;
        }
    }

    /**
     * An already posted run is removed, so a start that follows runs one chain of ticks.
     */
    public void stop()
    {
        running = false;
        handler.removeCallbacks(this);
    }

    @NonNull
    protected final Handler handler;
    protected volatile long intervalMs;
    private volatile boolean running;
}
