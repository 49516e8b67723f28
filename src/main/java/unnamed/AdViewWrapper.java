package unnamed;

import android.view.View;

/**
 * Holds a network's banner view for the AdClient core; the lifecycle calls do nothing unless a
 * network needs them.
 */
public class AdViewWrapper {

    /**
     * The view as given by the network.
     */
    private final View view;

    public AdViewWrapper(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * A no-op by default; subclasses override these three calls when their network needs them.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
