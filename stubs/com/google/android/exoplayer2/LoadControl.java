// Stand-in for ExoPlayer 2.6's LoadControl: only the members this project touches.
package com.google.android.exoplayer2;

public interface LoadControl {
}
