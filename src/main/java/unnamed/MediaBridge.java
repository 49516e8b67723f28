/*
 * Routes video events to the publisher of an ad session, running the inherited checkActive before
 * each one.
 */
package unnamed;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

import org.json.JSONObject;

/**
 * Publishes video events through the session's publisher until released.
 */
public class MediaBridge extends AdSessionWrapper implements VideoBridge {
    public MediaBridge(InternalAvidAdSession session, SessionEventPublisher publisher) {
        super(session, publisher);
    }

    @Override
    public void recordEvent(String name, JSONObject data) {
        // If checkActive throws, the event never reaches the publisher.
        checkActive();
        getPublisher().publishEvent(name, data);
    }
}
