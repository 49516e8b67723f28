/*
 * Base for a video screen that a host drives through Activity-style lifecycle calls, which
 * subclasses implement. The host passes itself as a ViewCallback. layoutView asks the subclass for
 * its TextureView, places it in the RelativeLayout built in the constructor and hands that layout
 * to the host as its content. detachCallback clears the reference, and getCallback returns null
 * after that.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class AbstractVideoView
{

    protected AbstractVideoView(Context context, Long videoId, ViewCallback viewCallback)
    {
        this.context = context;
        this.videoId = videoId;
        callback = viewCallback;
        container = new RelativeLayout(this.context);
    }

    public abstract void onCreate(Bundle bundle);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onConfigurationChanged(Configuration configuration);

    /**
     * Subclasses that don't override this report true on every back press.
     */
    public boolean onBackPressed()
    {
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
    }

    public abstract void onDestroy();

    public void layoutView()
    {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Index 0 puts the texture view beneath any child already in the container. Each call adds
        // another texture view.
        container.addView(createTextureView(), 0, layoutParams);
        // The callback must still be set here, so layoutView has to run before detachCallback.
        callback.onSetContentView(container);
    }

    public void detachCallback()
    {
        callback = null;
    }

    protected ViewCallback getCallback()
    {
        return callback;
    }

    protected Context getContext()
    {
        return context;
    }

    public abstract TextureView createTextureView();

    private final Context context;
    private Long videoId;
    private ViewCallback callback;
    private final RelativeLayout container;

    public interface ViewCallback
    {

        public abstract void onSetContentView(View view);

        public abstract void onClose();
    }
}
