package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Byte-array pool capped by total bytes. recentBuffers keeps arrival order for eviction, and
 * sizeSortedBuffers keeps ascending length for lookup; both hold the same arrays.
 */
public class ByteArrayPool
{

    private List recentBuffers;
    private List sizeSortedBuffers;
    private int currentSize;
    private final int maxSize;
    protected static final Comparator SIZE_COMPARATOR = new Comparator() {

        @Override
        public int compare(Object obj, Object obj1)
        {
            return compareBySize((byte[])obj, (byte[])obj1);
        }

        public int compareBySize(byte abyte0[], byte abyte1[])
        {
            return abyte0.length - abyte1.length;
        }

    }
;

    public ByteArrayPool(int i)
    {
        recentBuffers = new LinkedList();
        sizeSortedBuffers = new ArrayList(64);
        currentSize = 0;
        maxSize = i;
    }

    /**
     * The ascending scan returns the smallest pooled array at least i long, which may be longer
     * than i. If none fits, a new array of exactly i is returned and nothing is pooled.
     */
    public synchronized byte[] take(int i)
    {
        int j = 0;
        do
        {
            if(j >= sizeSortedBuffers.size())
                break;
            byte abyte0[] = (byte[])sizeSortedBuffers.get(j);
            if(abyte0.length >= i)
            {
                currentSize = currentSize - abyte0.length;
                sizeSortedBuffers.remove(j);
                // For arrays, equals is identity, so only this exact array leaves the list.
                recentBuffers.remove(abyte0);
                return abyte0;
            }
            j++;
        } while(true);
        return new byte[i];
    }

    public synchronized void put(byte abyte0[])
    {
        // Null, and arrays larger than the whole cap, are never pooled.
        if(abyte0 != null && abyte0.length <= maxSize)
        {
            recentBuffers.add(abyte0);
            int i = Collections.binarySearch(sizeSortedBuffers, abyte0, SIZE_COMPARATOR);
            // binarySearch returns -(insertion point)-1 when no equal length exists; for example,
            // -3 becomes index 2.
            if(i < 0)
                i = -i - 1;
            sizeSortedBuffers.add(i, abyte0);
            currentSize = currentSize + abyte0.length;
            // Example: maxSize 100 holding 60 then 30; putting 40 makes 130, and trim evicts the
            // oldest, the 60, leaving 70.
            trim();
        }
    }

    // Drops the oldest buffers until the pool fits within maxSize.
    private synchronized void trim()
    {
        do
        {
            if(currentSize <= maxSize)
                break;
            byte abyte0[] = (byte[])recentBuffers.remove(0);
            sizeSortedBuffers.remove(abyte0);
            currentSize = currentSize - abyte0.length;
        } while(true);
    }
}
