/*
 * Tests a connection callback that, once connected, asks the client's service for a file
 * descriptor on a background thread and hands the result to a future. Each test wires a zzsm owner
 * to a zzsf client whose service lambda counts binds, throws, or blocks. The tests then read the
 * future and the owner's connected flag and disconnect count to see how success, failure and
 * cancellation end the connection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsf;
import com.google.android.gms.internal.ads.zzsg;
import com.google.android.gms.internal.ads.zzsm;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsCacheServiceTest {
    /**
     * Waits up to 5 s and returns the cause of the failure. A normal result raises AssertionError,
     * and a timeout propagates.
     */
    private static Throwable failure(zzaoj<?> future) throws Exception {
        try {
            future.get(5, TimeUnit.SECONDS);
            throw new AssertionError("future did not fail");
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void connectedClientBindsTheServiceOnce() throws Exception {
        File file = File.createTempFile("cache", ".bin");
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        AtomicInteger binds = new AtomicInteger();
        zzsm owner = new zzsm();
        owner.client = new zzsf();
        owner.client.service = request -> {
            binds.incrementAndGet();
            return descriptor;
        };
        zzaoj<ParcelFileDescriptor> future = new CancelableFutureTask(owner);
        ConnectionCallbacks callbacks = new ConnectionCallbacks(owner, future, new zzsg());
        callbacks.onConnected(null);
        assertSame(descriptor, future.get(5, TimeUnit.SECONDS));
        assertTrue(owner.connected);
        // A second onConnected must not bind again; the 100 ms sleep gives any stray bind time to
        // run before the counts are checked.
        callbacks.onConnected(null);
        Thread.sleep(100);
        assertEquals(1, binds.get());
        assertEquals(0, owner.disconnects);
    }

    @Test
    public void failedConnectionAndServiceFailFuture() throws Exception {
        zzsm owner = new zzsm();
        zzaoj<ParcelFileDescriptor> refused = new zzaoj<>();
        // The failure listener fails the future with a fixed message whatever the result code.
        new ConnectionFailureListener(owner, refused).onConnectionFailed(new ConnectionResult(8));
        assertEquals("Connection failed.", failure(refused).getMessage());

        RemoteException dead = new RemoteException("dead");
        owner.client = new zzsf();
        // A service throwing RemoteException must fail the future with that exact exception and
        // disconnect once.
        owner.client.service = request -> {
            throw dead;
        };
        zzaoj<ParcelFileDescriptor> broken = new zzaoj<>();
        new ConnectionCallbacks(owner, broken, new zzsg()).onConnected(null);
        assertSame(dead, failure(broken));
        // The disconnect happens on the background thread, so this polls up to 50 times 20 ms,
        // about 1 s.
        for (int i = 0; i < 50 && owner.disconnects == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, owner.disconnects);
    }

    @Test
    public void cancellingTheFutureDisconnectsAndInterruptsTheBind() throws Exception {
        CountDownLatch entered = new CountDownLatch(1);
        CountDownLatch interrupted = new CountDownLatch(1);
        zzsm owner = new zzsm();
        owner.client = new zzsf();
        // The bind blocks for 10 s. The entered latch shows the call is in progress before
        // cancelling, and the interrupted latch shows cancel(true) reached the blocked thread.
        owner.client.service = request -> {
            entered.countDown();
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
            return null;
        };
        CancelableFutureTask future = new CancelableFutureTask(owner);
        new ConnectionCallbacks(owner, future, new zzsg()).onConnected(null);
        assertTrue(entered.await(5, TimeUnit.SECONDS));
        assertTrue(future.cancel(true));
        assertTrue(future.isCancelled());
        // The disconnect is counted right after cancel returns, before the interrupt is confirmed.
        assertEquals(1, owner.disconnects);
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));
    }
}
