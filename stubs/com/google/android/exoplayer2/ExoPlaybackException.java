// Stand-in for ExoPlayer 2.6's ExoPlaybackException: only the members this project touches.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
