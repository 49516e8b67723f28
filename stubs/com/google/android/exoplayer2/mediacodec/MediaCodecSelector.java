// Stand-in for ExoPlayer 2.6's MediaCodecSelector: only the members this project touches.
package com.google.android.exoplayer2.mediacodec;

public interface MediaCodecSelector {
    MediaCodecSelector DEFAULT = new MediaCodecSelector() {
    };
}
