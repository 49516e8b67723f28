/*
 * Checks that CommandQueue runs its commands on the main looper one per task, in enqueue order,
 * and that clear and stop drop commands that have not run yet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class VideoCommandQueueTest {

    @Test
    public void runsOneCommandPerTurnInOrderAndDropsClearedAndStopped() {
        List<Integer> ran = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        CommandQueue queue = new CommandQueue();
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            queue.enqueue(() -> ran.add(n));
        }

        // Running a single looper task runs only command 1, which shows that each command gets its
        // own turn.
        looper.runOneTask();
        assertEquals(Arrays.asList(1), ran);
        looper.idle();
        assertEquals(Arrays.asList(1, 2, 3), ran);

        queue.enqueue(() -> ran.add(4));
        // Command 4 is dropped before it runs, but the queue still accepts and runs command 5
        // afterward.
        queue.clear();
        queue.enqueue(() -> ran.add(5));
        looper.idle();
        assertEquals(Arrays.asList(1, 2, 3, 5), ran);

        queue.enqueue(() -> ran.add(6));
        // After stop, the pending command 6 and the later command 7 both never run.
        queue.stop();
        queue.enqueue(() -> ran.add(7));
        looper.idle();
        assertEquals(Arrays.asList(1, 2, 3, 5), ran);
    }
}
