package unnamed;

import com.adclient.android.sdk.nativeads.AdClientNativeAdPositioning;
import com.adclient.android.sdk.type.ParamsType;

import java.util.HashMap;

/**
 * Asks for the positions of native ads in a list; the answer comes through the callback.
 */
public interface PositioningRequest {

    /**
     * params carries the request settings keyed by ParamsType; the positioning is passed to
     * callback, never returned.
     */
    void requestPositioning(HashMap<ParamsType, Object> params, PositioningCallback callback);

    interface PositioningCallback {
        void onPositioningLoaded(AdClientNativeAdPositioning.ClientPositioning positioning);
    }
}
