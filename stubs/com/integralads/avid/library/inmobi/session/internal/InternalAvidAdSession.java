// Stand-in for the Avid SDK's InternalAvidAdSession: only the members this project calls/touches (the glue its subclasses rely on).
package com.integralads.avid.library.inmobi.session.internal;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import unnamed.AdSessionWrapper;
import unnamed.AvidEnvironment;
import unnamed.DeferredSessionListener;
import unnamed.FriendlyViewList;
import unnamed.SessionBridgeAttacher;
import unnamed.SessionConfig;
import unnamed.SessionContextProvider;
import unnamed.SessionEventPublisher;
import unnamed.SessionListener;
import unnamed.ViewHolder;

public abstract class InternalAvidAdSession<T extends View> implements SessionEventPublisher.PublisherListener {
    private final String adSessionId;
    private final SessionEventPublisher publisher;
    private final SessionBridgeAttacher attacher;
    private final FriendlyViewList friendlyViews = new FriendlyViewList();
    private final ViewHolder<T> adView = new ViewHolder<>(null);
    private final DeferredListener deferredListener;

    private SessionListener listener;
    private boolean started;
    private boolean ended;
    private boolean active;
    private double lastStateTimestamp = Double.NEGATIVE_INFINITY;

    public InternalAvidAdSession(Context context, String adSessionId, SessionConfig config) {
        this.adSessionId = adSessionId;
        SessionContextProvider provider = new SessionContextProvider(context, this, config);
        this.publisher = new SessionEventPublisher(provider);
        this.publisher.setListener(this);
        this.attacher = new SessionBridgeAttacher(provider, publisher);
        this.deferredListener = config.isEnabled() ? new DeferredListener(this, publisher) : null;
    }

    public abstract SessionType a();

    public abstract MediaType b();

    public abstract WebView t();

    public void a(T view) {
        adView.setReferent(view);
        p();
        updateActive();
    }

    public void b(T view) {
        if (adView.refersTo(view)) {
            adView.setReferent(null);
            q();
            updateActive();
        }
    }

    public void a(SessionListener listener) {
        this.listener = listener;
    }

    public void a(String command, double timestamp) {
        sendState(command, timestamp);
    }

    public void b(String command, double timestamp) {
        sendState(command, timestamp);
    }

    // Only a state newer than the last one sent reaches the page.
    private void sendState(String command, double timestamp) {
        if (timestamp > lastStateTimestamp) {
            lastStateTimestamp = timestamp;
            publisher.setState(command);
        }
    }

    public String c() {
        return adSessionId;
    }

    public T d() {
        return adView.getReferent();
    }

    public DeferredSessionListener e() {
        return deferredListener;
    }

    public boolean g() {
        return active;
    }

    public SessionEventPublisher i() {
        return publisher;
    }

    public FriendlyViewList j() {
        return friendlyViews;
    }

    public void k() {
        started = true;
        // A session that is not deferred counts as started by the ad right away.
        if (deferredListener == null) {
            publisher.markStarted();
        }
        if (AvidEnvironment.isReady()) {
            publisher.start();
        }
        updateActive();
    }

    public void l() {
        attacher.detach();
        publisher.clearWebView();
        if (deferredListener != null) {
            deferredListener.release();
        }
        ended = true;
        updateActive();
        if (listener != null) {
            listener.onSessionUnregistered(this);
        }
    }

    protected void p() {
    }

    protected void q() {
    }

    protected void r() {
        attacher.attachWebView(t());
    }

    @Override
    public void onReady() {
        updateActive();
    }

    private void updateActive() {
        boolean nowActive = started && !ended && publisher.isReady() && !adView.isCleared();
        if (nowActive == active) {
            return;
        }
        active = nowActive;
        if (listener != null) {
            if (active) {
                listener.onSessionStarted(this);
            } else {
                listener.onSessionEnded(this);
            }
        }
    }

    static class DeferredListener extends AdSessionWrapper implements DeferredSessionListener {
        DeferredListener(InternalAvidAdSession session, SessionEventPublisher publisher) {
            super(session, publisher);
        }

        @Override
        public void onSessionReady() {
            checkActive();
            getPublisher().markStarted();
        }
    }
}
