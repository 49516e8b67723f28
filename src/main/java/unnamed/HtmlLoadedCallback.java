/*
 * Callback that LoadHtmlHandler registers before loading HTML: it stores the "id" parameter as the
 * controller's overlayId and emits an "htmlLoaded" message with that id as
 * "sendMessageToNativeJs".
 */
package unnamed;

import com.google.android.gms.internal.ads.zzacm;
import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzasd;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class HtmlLoadedCallback implements zzasd {
    private final LoadHtmlHandler handler;
    private final Map params;
    private final zzacm emitter;

    HtmlLoadedCallback(LoadHtmlHandler handler, Map params, zzacm emitter) {
        this.handler = handler;
        this.params = params;
        this.emitter = emitter;
    }

    @Override
    public final void a(boolean success) {
        // The success flag is ignored, so overlayId is set and the message sent whatever the
        // outcome; a missing "id" sets overlayId to null.
        this.handler.parent.overlayId = (String) this.params.get("id");
        JSONObject event = new JSONObject();
        try {
            event.put("messageType", "htmlLoaded");
            event.put("id", this.handler.parent.overlayId);
            this.emitter.a("sendMessageToNativeJs", event);
        } catch (JSONException e) {
            zzakb.b("Unable to dispatch sendMessageToNativeJs event", e);
        }
    }
}
