/*
 * Checks that two transforms over a state of 165 public long fields change the state while leaving
 * the input and output blocks untouched. Both checks seed every field from Random(42) and run one
 * encryptBlock. A fixed list of fields must keep its seeded values. Rotating every seeded field
 * left by 13 bits before the run must give exactly the first result rotated by 13, which holds
 * only if each bit position evolves without mixing in its neighbours.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.internal.ads.zzbn;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GmsBitslicedTest {
    /**
     * values and state both walk this one array, so index i always means the same field in each.
     */
    private static final Field[] FIELDS = zzbn.class.getFields();
    /**
     * Fields the transforms may read but must leave at their seeded values.
     */
    private static final String[] ONLY_READ = {"C", "M", "Q", "S", "aF", "af", "ca", "h", "p", "t", "y"};

    private static long[] values(zzbn state) throws IllegalAccessException {
        long[] values = new long[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getLong(state);
        }
        return values;
    }

    private static zzbn state(long[] values) throws IllegalAccessException {
        zzbn state = new zzbn();
        for (int i = 0; i < FIELDS.length; i++) {
            FIELDS[i].setLong(state, values[i]);
        }
        return state;
    }

    private static long[] rotated(long[] values, int bits) {
        return Arrays.stream(values).map(v -> Long.rotateLeft(v, bits)).toArray();
    }

    private static void check(Function<zzbn, BlockTransform> transform) throws Exception {
        assertEquals(165, FIELDS.length);
        long[] seed = new Random(42).longs(FIELDS.length).toArray();
        zzbn state = state(seed);
        byte[] input = {1, 2, 3};
        byte[] output = new byte[3];
        transform.apply(state).encryptBlock(input, output);
        long[] result = values(state);
        assertArrayEquals(new byte[] {1, 2, 3}, input);
        // The output stays all zero after the call.
        assertArrayEquals(new byte[3], output);
        // Comparing the rendered arrays proves that at least one field changed.
        assertNotEquals(Arrays.toString(seed), Arrays.toString(result));
        for (String name : ONLY_READ) {
            assertEquals(name, zzbn.class.getField(name).getLong(state(seed)), zzbn.class.getField(name).getLong(state));
        }

        zzbn turned = state(rotated(seed, 13));
        transform.apply(turned).encryptBlock(input, output);
        assertArrayEquals(rotated(result, 13), values(turned));
    }

    @Test
    public void stateMixerEvolvesEveryBitLaneOnItsOwn() throws Exception {
        check(state -> new StateMixer(state, null));
    }

    @Test
    public void bitslicedCipherEvolvesEveryBitLaneOnItsOwn() throws Exception {
        check(state -> new BitslicedCipher(state, null));
    }
}
