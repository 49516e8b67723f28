package unnamed;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.view.AbstractAdClientView;

/**
 * Reports a click on the ad view to every listener added to it.
 */
class AdClickNotifier {

    /**
     * Every listener gets the same view. An exception from one listener stops the rest.
     */
    static void notifyClick(AbstractAdClientView view) {
        for (ClientAdListener listener : view.getClientAdListeners()) {
            listener.onClickedAd(view);
        }
    }
}
