/*
 * Checks two parts of the video screen: which VideoStateTracker flags hold after a run of playback
 * callbacks, and how AbstractVideoView.layoutView places the created TextureView inside a
 * RelativeLayout that it passes to the callback's onSetContentView.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {

    @Test
    public void trackerSetsOneFlagSetPerCallback() {
        // onVideoReady is the only method the subclass must supply; the empty body leaves all flag
        // handling to the base class.
        VideoStateTracker tracker = new VideoStateTracker() {
            @Override
            public void onVideoReady() {
            }
        };
        tracker.onVideoStart();
        tracker.onVideoPause();
        // Play after pause sets both the resumed and the playing flags.
        tracker.onVideoPlay();
        assertTrue(tracker.isResumed());
        assertTrue(tracker.isPlaying());

        // An error clears the started and playing flags and sets the failed flag.
        tracker.onVideoError();
        assertFalse(tracker.isStarted());
        assertFalse(tracker.isPlaying());
        assertTrue(tracker.isFailed());

        // reset clears the failed flag.
        tracker.reset();
        assertFalse(tracker.isFailed());
    }

    @Test
    public void layoutViewCentresTheTextureAndHandsTheContainerOn() {
        Context context = RuntimeEnvironment.getApplication();
        TextureView texture = new TextureView(context);
        List<View> content = new ArrayList<>();
        // The lifecycle overrides are empty because only layoutView is under test;
        // createTextureView supplies the texture that it places.
        AbstractVideoView host = new AbstractVideoView(context, 1L, new AbstractVideoView.ViewCallback() {
            @Override
            public void onSetContentView(View view) {
                content.add(view);
            }

            @Override
            public void onClose() {
            }
        }) {
            @Override
            public void onCreate(Bundle bundle) {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onConfigurationChanged(Configuration configuration) {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public TextureView createTextureView() {
                return texture;
            }
        };
        host.layoutView();

        // The first view handed to onSetContentView is the container, with the texture as its
        // first child.
        RelativeLayout container = (RelativeLayout) content.get(0);
        assertSame(texture, container.getChildAt(0));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) texture.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        // The texture matches the parent's width and is centred in it by the CENTER_IN_PARENT
        // rule.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
    }
}
