// Stand-in for ExoPlayer 2.6's DefaultLoadControl: only the members this project calls. A plain holder.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {
    public DefaultLoadControl(DefaultAllocator allocator) {
    }
}
