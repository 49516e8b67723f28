/*
 * Internal web session for video ads: it inherits WebSession's behavior and reports VIDEO as both
 * its session type and its media type.
 */
package unnamed;

import android.content.Context;

import com.integralads.avid.library.inmobi.session.internal.MediaType;
import com.integralads.avid.library.inmobi.session.internal.SessionType;

public class VideoSession extends WebSession {
    public VideoSession(Context context, String adSessionId, SessionConfig sessionConfig) {
        super(context, adSessionId, sessionConfig);
    }

    @Override
    public SessionType a() {
        return SessionType.VIDEO;
    }

    @Override
    public MediaType b() {
        return MediaType.VIDEO;
    }
}
