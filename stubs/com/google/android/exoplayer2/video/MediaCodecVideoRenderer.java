// Stand-in for ExoPlayer 2.6's MediaCodecVideoRenderer: only the members this project calls. A plain holder.
package com.google.android.exoplayer2.video;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;

public class MediaCodecVideoRenderer extends MediaCodecRenderer {
    public MediaCodecVideoRenderer(Context context, MediaCodecSelector selector, long allowedJoiningTimeMs,
                                   Handler eventHandler, VideoRendererEventListener eventListener,
                                   int maxDroppedFramesToNotify) {
    }
}
