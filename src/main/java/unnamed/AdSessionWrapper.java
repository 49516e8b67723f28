/*
 * Base for helpers that act on one internal session and its event publisher. release drops both
 * references, after which checkActive throws. Subclasses can call checkActive first to refuse work
 * on an ended session.
 */
package unnamed;

import com.integralads.avid.library.inmobi.session.internal.InternalAvidAdSession;

public abstract class AdSessionWrapper {
    private InternalAvidAdSession session;
    private SessionEventPublisher publisher;

    public AdSessionWrapper(InternalAvidAdSession session, SessionEventPublisher publisher) {
        this.session = session;
        this.publisher = publisher;
    }

    /**
     * After this, getSession and getPublisher return null and checkActive throws
     * IllegalStateException.
     */
    public void release() {
        session = null;
        publisher = null;
    }

    public InternalAvidAdSession getSession() {
        return session;
    }

    public SessionEventPublisher getPublisher() {
        return publisher;
    }

    public void checkActive() {
        if (session == null) {
            throw new IllegalStateException("The AVID ad session is ended. " +
                    "Please ensure you are not recording events after the session has ended.");
        }
    }
}
