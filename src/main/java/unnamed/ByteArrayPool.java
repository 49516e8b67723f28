/*
 * Keeps a bounded pool of byte arrays for reuse. Each pooled array sits in two lists.
 * recentBuffers keeps insertion order and is used to drop the oldest array first.
 * sizeSortedBuffers keeps ascending length and is used to find an array that fits. currentSize is
 * the summed length of the pooled arrays and is at most maxSize after every put. All public
 * methods synchronize on the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class ByteArrayPool
{

    private List recentBuffers;
    private List sizeSortedBuffers;
    private int currentSize;
    private final int maxSize;
    /**
     * Orders arrays by length. The subtraction can't overflow because array lengths are never
     * negative.
     */
    protected static final Comparator SIZE_COMPARATOR = new Comparator() {

        @Override
        public int compare(Object first, Object second)
        {
            return compareBySize((byte[])first, (byte[])second);
        }

        public int compareBySize(byte first[], byte second[])
        {
            return first.length - second.length;
        }

    }
;

    public ByteArrayPool(int maxSize)
    {
        recentBuffers = new LinkedList();
        sizeSortedBuffers = new ArrayList(64);
        currentSize = 0;
        this.maxSize = maxSize;
    }

    /**
     * The ascending scan returns the smallest pooled array at least length long, which may be
     * longer. If none fits, a new array of exactly length is returned and nothing is pooled.
     */
    public synchronized byte[] take(int length)
    {
        int index = 0;
        do
        {
            if(index >= sizeSortedBuffers.size())
                break;
            byte buffer[] = (byte[])sizeSortedBuffers.get(index);
            if(buffer.length >= length)
            {
                currentSize = currentSize - buffer.length;
                sizeSortedBuffers.remove(index);
                // List.remove(Object) matches arrays by identity, because arrays don't override
                // equals.
                recentBuffers.remove(buffer);
                return buffer;
            }
            index++;
        } while(true);
        return new byte[length];
    }

    public synchronized void put(byte buffer[])
    {
        // Null arrays are not pooled, and neither is any array longer than maxSize.
        if(buffer != null && buffer.length <= maxSize)
        {
            recentBuffers.add(buffer);
            int index = Collections.binarySearch(sizeSortedBuffers, buffer, SIZE_COMPARATOR);
            // A miss returns -(insertionPoint)-1. For lengths [4, 8] and a new array of length 6,
            // the search gives -2, so the array goes to index 1.
            if(index < 0)
                index = -index - 1;
            sizeSortedBuffers.add(index, buffer);
            currentSize = currentSize + buffer.length;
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
            // Example: maxSize 100 holds a 60 and then a 30. Putting a 40 brings the total to 130,
            // so the 60 is dropped, leaving 70.
            byte buffer[] = (byte[])recentBuffers.remove(0);
            sizeSortedBuffers.remove(buffer);
            currentSize = currentSize - buffer.length;
        } while(true);
    }
}
