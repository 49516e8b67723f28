// Stand-in for ExoPlayer 2.6's ExtractorsFactory: only the members this project touches.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
