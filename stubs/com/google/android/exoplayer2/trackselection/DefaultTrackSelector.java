// Stand-in for ExoPlayer 2.6's DefaultTrackSelector: only the members this project calls. A plain holder.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
}
