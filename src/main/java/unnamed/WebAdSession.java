/*
 * Public handle over a web view session that forwards a content key to its event bridge and does
 * nothing when no session is registered.
 */
package unnamed;

import android.view.View;

public abstract class WebAdSession extends AdSession<View> {
    public void setContentKey(String key) {
        WebViewSession session = (WebViewSession) AvidManager.getInstance().getSession(getId());
        if (session != null) {
            session.getEventBridge().publish(key);
        }
    }
}
