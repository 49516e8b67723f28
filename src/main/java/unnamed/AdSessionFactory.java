/*
 * Builds three kinds of public session handle, each paired with a matching internal session under
 * the same id. Each method first initializes the manager with the context. It then creates the
 * handle so its random id exists and builds the internal session from that id and the config.
 * Finally it calls k() on the session and registers the pair, so later lookups by id succeed.
 */
package unnamed;

import android.content.Context;

public class AdSessionFactory {
    public static WebViewAdSession createWebViewSession(Context context, SessionConfig config) {
        AvidManager.getInstance().initialize(context);
        WebViewAdSession adSession = new WebViewAdSession();
        DisplaySession session = new DisplaySession(context, adSession.getId(), config);
        // k() is called before register, so it runs while the session cannot yet be found through
        // the manager's lookup by id.
        session.k();
        AvidManager.getInstance().register(adSession, session);
        return adSession;
    }

    public static VideoAdSession createVideoSession(Context context, SessionConfig config) {
        AvidManager.getInstance().initialize(context);
        VideoAdSession adSession = new VideoAdSession();
        VideoSession session = new VideoSession(context, adSession.getId(), config);
        session.k();
        AvidManager.getInstance().register(adSession, session);
        return adSession;
    }

    public static ManagedVideoAdSession createManagedVideoSession(Context context, SessionConfig config) {
        AvidManager.getInstance().initialize(context);
        ManagedVideoAdSession adSession = new ManagedVideoAdSession();
        ManagedVideoSession session = new ManagedVideoSession(context, adSession.getId(), config);
        session.k();
        AvidManager.getInstance().register(adSession, session);
        return adSession;
    }
}
