// Stand-in for ExoPlayer 2.6's DefaultAllocator: only the members this project calls. A plain holder.
package com.google.android.exoplayer2.upstream;

public class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize, int initialAllocationCount) {
    }
}
