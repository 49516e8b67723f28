/*
 * Sends session events to a web view as JavaScript and queues events until the publisher is ready.
 * It becomes ready only in initialize, which returns early when the holder is cleared. initialize
 * injects the environment script and sends the session context. It sends the ready event if
 * markStarted has already been called, then flushes queued events and notifies the listener.
 * Changing the web view resets readiness; initialization reruns at once only when the environment
 * is ready, otherwise start runs it later.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONObject;

public class SessionEventPublisher {
    private final ArrayList<PendingEvent> pendingEvents;
    private final SessionContextProvider contextProvider;

    private PublisherListener listener;
    private WebViewHolder webViewHolder;
    private boolean ready;
    private boolean started;

    public SessionEventPublisher(SessionContextProvider contextProvider) {
        this.pendingEvents = new ArrayList<>();
        this.contextProvider = contextProvider;
        webViewHolder = new WebViewHolder(null);
    }

    public boolean isReady() {
        return ready;
    }

    public void setListener(PublisherListener listener) {
        this.listener = listener;
    }

    public void start() {
        initialize();
    }

    public void setWebView(WebView webView) {
        // Setting the same web view again keeps the current readiness and the queue.
        if (webViewHolder.getReferent() == webView) {
            return;
        }

        webViewHolder.setReferent(webView);
        // ready is cleared here and set again only by initialize, so events published after a
        // switch are queued until the new page has received the script.
        ready = false;

        if (AvidEnvironment.isReady()) {
            initialize();
        }
    }

    public void clearWebView() {
        setWebView(null);
    }

    /**
     * setState, publishSessionEvent and publishDataEvent ignore readiness and write to whatever
     * web view the holder has, with no queuing.
     */
    public void setState(String js) {
        webViewHolder.loadUrl(js);
    }

    // Events published before the web view is ready are queued and sent on initialization.
    public void publishEvent(String eventName, JSONObject data) {
        // When ready, the event is sent at once; otherwise it is queued in publish order and sent
        // later by flushPendingEvents.
        if (isReady()) {
            publishEventWithData(eventName, data);
        } else {
            pendingEvents.add(new PendingEvent(1, eventName, data));
        }
    }

    public void publishSessionEvent(String eventName) {
        setState(AvidJsCommands.sessionEvent(eventName));
    }

    public void publishDataEvent(String eventName) {
        setState(AvidJsCommands.dataEvent(eventName));
    }

    public void markStarted() {
        started = true;
        // The ready event needs both started and ready, so it is sent by whichever comes second:
        // markStarted or initialize.
        publishReadyEvent();
    }

    private void publishReadyEvent() {
        if (isReady() && started) {
            setState(AvidJsCommands.readyEvent());
        }
    }

    private void publishSessionContext() {
        setState(AvidJsCommands.sessionContext(contextProvider.getContext().toString()));
    }

    private void initialize() {
        if (webViewHolder.isCleared()) {
            return;
        }

        ready = true;

        webViewHolder.loadEncodedUrl(AvidEnvironment.getScript());
        publishSessionContext();
        publishReadyEvent();

        flushPendingEvents();
        notifyListener();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onReady();
        }
    }

    private void flushPendingEvents() {
        for (PendingEvent event : pendingEvents) {
            publishEventWithData(event.getName(), event.getData());
        }

        // Clearing after the loop empties the queue, so a later initialize does not send these
        // events again.
        pendingEvents.clear();
    }

    private void publishEventWithData(String name, JSONObject data) {
        // A null payload, or one whose string form is empty, uses the no-data command; new
        // JSONObject() gives "{}", which is not empty, so it is sent with data.
        String jsonContext = data != null ? data.toString() : null;
        if (!TextUtils.isEmpty(jsonContext)) {
            setState(AvidJsCommands.eventWithData(name, jsonContext));
        } else {
            setState(AvidJsCommands.eventWithoutData(name));
        }
    }

    public interface PublisherListener {
        void onReady();
    }
}
