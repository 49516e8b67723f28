/*
 * Supplies a fixed positioning kept from construction. Each request ignores its parameters and
 * posts the stored positioning to the callback through the handler. The callback therefore runs
 * later on the handler's thread, never inside requestPositioning.
 */
package unnamed;

import android.os.Handler;
import android.support.annotation.NonNull;

import com.adclient.android.sdk.nativeads.AdClientNativeAdPositioning;
import com.adclient.android.sdk.type.ParamsType;

import java.util.HashMap;

public class PositionProvider implements PositioningRequest {

    @NonNull
    private final Handler handler = new Handler();

    @NonNull
    private final AdClientNativeAdPositioning.ClientPositioning positioning;

    public PositionProvider(@NonNull final AdClientNativeAdPositioning.ClientPositioning positioning) {
        // Keeps the result of clone, not the caller's object.
        this.positioning = AdClientNativeAdPositioning.clone(positioning);
    }

    @Override
    public void requestPositioning(
            @NonNull HashMap<ParamsType, Object> params,
            @NonNull final PositioningRequest.PositioningCallback callback) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPositioningLoaded(positioning);
            }
        });
    }
}
