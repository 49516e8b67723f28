/*
 * Checks that a 100-byte pool evicts its oldest array once over capacity, skips oversized and null
 * puts, and that take returns the smallest fitting pooled array, or else a new one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class UtilByteArrayPoolTest {
    @Test
    public void takeReturnsTheSmallestFitAfterOldestWereEvicted() {
        ByteArrayPool pool = new ByteArrayPool(100);
        byte[] sixty = new byte[60];
        byte[] thirty = new byte[30];
        byte[] forty = new byte[40];
        pool.put(sixty);
        pool.put(thirty);
        // 60+30+40 is 130 bytes, so the 60-byte array is evicted, leaving 70 bytes; the 101-byte
        // array exceeds capacity and is skipped.
        pool.put(forty);
        pool.put(new byte[101]);
        pool.put(null);

        assertSame(forty, pool.take(35));
        assertSame(thirty, pool.take(10));
        assertEquals(50, pool.take(50).length);
    }
}
