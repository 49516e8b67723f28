// Stand-in for ExoPlayer 2.6's ExoPlayerFactory: only the members this project calls. Plays through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.media.MediaPlayer;
import android.view.Surface;

import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /**
     * The renderers, selector and load control are not used: one MediaPlayer does the decoding.
     */
    public static ExoPlayer newInstance(Renderer[] renderers, TrackSelector trackSelector, LoadControl loadControl) {
        return new MediaPlayerExoPlayer();
    }

    private static final class MediaPlayerExoPlayer implements ExoPlayer, MediaPlayer.OnPreparedListener,
            MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener {

        private final MediaPlayer mediaPlayer = new MediaPlayer();
        private final List<Player.EventListener> listeners = new ArrayList<>();
        private boolean playWhenReady;
        private boolean prepared;

        MediaPlayerExoPlayer() {
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
        }

        @Override
        public void addListener(Player.EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void prepare(MediaSource mediaSource) {
            try {
                mediaPlayer.setDataSource(((ExtractorMediaSource) mediaSource).getUri().toString());
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                reportError(e.toString());
            }
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            // Unlike ExoPlayer, changing playWhenReady here does not call onPlayerStateChanged on
            // the listeners.
            this.playWhenReady = playWhenReady;
            if (!prepared) {
                return;
            }
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }

        @Override
        public void stop() {
            // The listeners are not told of STATE_IDLE, which ExoPlayer reports after stop.
            mediaPlayer.stop();
        }

        @Override
        public void release() {
            mediaPlayer.release();
        }

        @Override
        public void seekTo(long positionMs) {
            mediaPlayer.seekTo((int) positionMs);
        }

        @Override
        public long getCurrentPosition() {
            return mediaPlayer.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return mediaPlayer.getDuration();
        }

        @Override
        public void sendMessages(ExoPlayerMessage... messages) {
            // The target is ignored, and only message types 1 and 2 have any effect; ExoPlayer
            // delivers each message to its target component alone.
            for (ExoPlayerMessage message : messages) {
                if (message.messageType == 1) {
                    mediaPlayer.setSurface((Surface) message.message);
                } else if (message.messageType == 2) {
                    float volume = (Float) message.message;
                    mediaPlayer.setVolume(volume, volume);
                }
            }
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            prepared = true;
            if (playWhenReady) {
                mediaPlayer.start();
            }
            reportState(STATE_READY);
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            // Reports READY straight away; ExoPlayer would pass through STATE_BUFFERING, which
            // this player never reports.
            reportState(STATE_READY);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            reportState(STATE_ENDED);
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            reportError("MediaPlayer error " + what + ", " + extra);
            return true;
        }

        private void reportState(int state) {
            for (Player.EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }

        private void reportError(String message) {
            for (Player.EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerError(new ExoPlaybackException(message));
            }
        }
    }
}
