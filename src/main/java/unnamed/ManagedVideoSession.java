/*
 * Web view session for managed video that builds a MediaBridge from itself and i(). It reports
 * MANAGED_VIDEO as its session type and VIDEO as its media type, and releases the bridge when l()
 * runs.
 */
package unnamed;

import android.content.Context;

import com.integralads.avid.library.inmobi.session.internal.MediaType;
import com.integralads.avid.library.inmobi.session.internal.SessionType;

public class ManagedVideoSession extends WebViewSession {
    private MediaBridge mediaBridge;

    public ManagedVideoSession(Context context, String adSessionId, SessionConfig sessionConfig) {
        super(context, adSessionId, sessionConfig);
        this.mediaBridge = new MediaBridge(this, i());
    }

    public MediaBridge getMediaBridge() {
        return mediaBridge;
    }

    @Override
    public SessionType a() {
        return SessionType.MANAGED_VIDEO;
    }

    @Override
    public MediaType b() {
        return MediaType.VIDEO;
    }

    @Override
    public void l() {
        mediaBridge.release();
        // The bridge is released before the superclass's l() logic runs.
        super.l();
    }
}
