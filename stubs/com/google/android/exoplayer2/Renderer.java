// Stand-in for ExoPlayer 2.6's Renderer: only the members this project touches.
package com.google.android.exoplayer2;

public interface Renderer extends ExoPlayer.ExoPlayerComponent {
}
