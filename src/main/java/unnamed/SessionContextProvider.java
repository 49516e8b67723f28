/*
 * Builds JSON that describes an ad session from the session's c, a and b results and the config's
 * id and enabled flag. getFullContext builds on getContext and adds the package name.
 */
package unnamed;

import android.content.Context;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes a session to its page: the session context, and the full context with the app added.
 */
public class SessionContextProvider {
    private final String packageName;
    private final InternalAvidAdSession session;
    private final SessionConfig config;

    public SessionContextProvider(Context context, InternalAvidAdSession session, SessionConfig config) {
        // The package name is read once here, so the Context itself is not kept.
        this.packageName = context.getPackageName();
        this.session = session;
        this.config = config;
    }

    public JSONObject getContext() {
        JSONObject json = new JSONObject();
        try {
            json.put("sessionId", session.c());
            json.put("partnerVersion", config.getId());
            json.put("sessionType", session.a().name());
            json.put("mediaType", session.b().name());
            json.put("deferred", config.isEnabled());
        } catch (JSONException e) {
            AvidLog.logException("Error with building the session context", e);
        }
        return json;
    }

    public JSONObject getFullContext() {
        // Each call gets a new object from getContext, so adding packageName never changes an
        // object returned earlier.
        JSONObject json = getContext();
        try {
            json.put("packageName", packageName);
        } catch (JSONException e) {
            AvidLog.logException("Error with building the full context", e);
        }
        return json;
    }
}
