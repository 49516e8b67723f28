// Stand-in for ExoPlayer 2.6's MediaSource: only the members this project touches.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
