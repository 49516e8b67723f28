/*
 * Chooses the video player. An ExoVideoPlayer is the default, with a MediaVideoPlayer used if
 * creating it throws. In debug configuration, MediaPlayer can be forced or the choice made at
 * random.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.Configuration;
import com.adclient.android.sdk.util.AdClientLog;

import java.util.Random;

class PlayerFactory {

    static VideoPlayer createPlayer(Context context) {

        if (Configuration.isDebug()) {
            if (Configuration.randomPlayer) {
                if (new Random().nextBoolean()) {
                    try {
                        return createExoPlayer(context);
                    } catch (Throwable e) {
                        AdClientLog.d("AdClientSDK", e.getMessage(), e);
                    }
                }
                return createMediaPlayer();

            } else if (Configuration.preferMediaPlayer) {
                return createMediaPlayer();
            }
        }

        try {
            return createExoPlayer(context);
        } catch (Throwable e) {
            AdClientLog.d("AdClientSDK", e.getMessage(), e);
        }

        return createMediaPlayer();
    }

    private static VideoPlayer createExoPlayer(Context context) throws Exception {
        return new ExoVideoPlayer(context);
    }

    private static VideoPlayer createMediaPlayer() {
        return new MediaVideoPlayer();
    }
}
