// Stand-in for ExoPlayer 2.6's TrackSelector: only the members this project touches.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
