/*
 * Message handler that copies every parameter into a JSON object, adds the controller's overlayId
 * under "id", and emits the object through zzacm as a "sendMessageToNativeJs" event.
 */
package unnamed;

import com.google.android.gms.ads.internal.gmsg.zzv;
import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzakb;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ForwardMessageHandler implements zzv<Object> {
    private final NativeOverlayController holder;
    private final zzacm emitter;

    ForwardMessageHandler(NativeOverlayController holder, zzacm emitter) {
        this.holder = holder;
        this.emitter = emitter;
    }

    @Override
    public final void zza(Object target, Map<String, String> params) {
        JSONObject event = new JSONObject();
        try {
            for (String key : params.keySet()) {
                event.put(key, params.get(key));
            }

            // This is set after the loop, so an "id" parameter from the caller is overwritten by
            // overlayId.
            event.put("id", this.holder.overlayId);
            this.emitter.a("sendMessageToNativeJs", event);
        } catch (JSONException e) {
            // A JSON error drops the whole event after logging; nothing is emitted.
            zzakb.b("Unable to dispatch sendMessageToNativeJs event", e);
        }
    }
}
