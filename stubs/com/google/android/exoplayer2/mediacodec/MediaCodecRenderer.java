// Stand-in for ExoPlayer 2.6's MediaCodecRenderer: only the members this project touches. A plain holder.
package com.google.android.exoplayer2.mediacodec;

import com.google.android.exoplayer2.Renderer;

public abstract class MediaCodecRenderer implements Renderer {
}
