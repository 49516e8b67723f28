/*
 * Internal session for display ads shown in a web view: it inherits all behavior from WebSession
 * and reports DISPLAY as both its session type and its media type.
 */
package unnamed;

import android.content.Context;

import com.integralads.avid.library.inmobi.session.internal.MediaType;
import com.integralads.avid.library.inmobi.session.internal.SessionType;

public class DisplaySession extends WebSession {
    public DisplaySession(Context context, String adSessionId, SessionConfig sessionConfig) {
        super(context, adSessionId, sessionConfig);
    }

    @Override
    public SessionType a() {
        return SessionType.DISPLAY;
    }

    @Override
    public MediaType b() {
        return MediaType.DISPLAY;
    }
}
