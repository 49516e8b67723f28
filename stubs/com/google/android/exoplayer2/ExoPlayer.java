// Stand-in for ExoPlayer 2.6's ExoPlayer: only the members this project calls.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {
    void addListener(Player.EventListener listener);

    void prepare(MediaSource mediaSource);

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void release();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void sendMessages(ExoPlayerMessage... messages);

    interface ExoPlayerComponent {
    }

    /**
     * Message type 1 sets the video Surface, type 2 the volume (a Float).
     */
    final class ExoPlayerMessage {
        public final ExoPlayerComponent target;
        public final int messageType;
        public final Object message;

        public ExoPlayerMessage(ExoPlayerComponent target, int messageType, Object message) {
            this.target = target;
            this.messageType = messageType;
            this.message = message;
        }
    }
}
