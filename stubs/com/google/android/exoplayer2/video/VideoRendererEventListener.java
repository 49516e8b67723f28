// Stand-in for ExoPlayer 2.6's VideoRendererEventListener: only the members this project touches.
package com.google.android.exoplayer2.video;

public interface VideoRendererEventListener {
}
