/*
 * Object exposed to page JavaScript that returns the session context as a string and, on the first
 * fetch, notifies a listener once on the handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.webkit.JavascriptInterface;

public class JsBridge {
    private final SessionContextProvider provider;
    private final Handler handler;

    private ContextListener listener;

    public JsBridge(SessionContextProvider provider) {
        // A Handler built with no arguments binds to the constructing thread's Looper, so the
        // listener runs there rather than on the JavaScript bridge thread that calls
        // getAvidAdSessionContext.
        this.handler = new Handler();
        this.provider = provider;
    }

    public void setListener(ContextListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public String getAvidAdSessionContext() {
        // Every call posts a task, but only the first task that still finds a listener notifies
        // it, because that task then sets the listener to null.
        handler.post(new ClearListenerTask());
        return provider.getFullContext().toString();
    }

    // Notifies the listener once, then drops it.
    class ClearListenerTask implements Runnable {
        @Override
        public void run() {
            if (listener != null) {
                listener.onContextFetched();
                listener = null;
            }
        }
    }

    public interface ContextListener {
        void onContextFetched();
    }
}
