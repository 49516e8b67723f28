/*
 * Test helper that records the app-facing callbacks as short event names and provides the static
 * shortcuts the bridge tests use: a view with a fixed rewarded flag, a recorder attached to a
 * view, a way to move the main looper's clock forward, and a filter over the SDK's log.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdClientView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Records what reaches the app's ClientAdListener, and what the listener bases log. */
class NetworkEvents implements ClientAdListener {
    /**
     * Names in arrival order; toString joins them with commas, so a recorder that received nothing
     * prints "".
     */
    final List<String> events = new ArrayList<>();

    static NetworkEvents on(AbstractAdClientView view) {
        NetworkEvents events = new NetworkEvents();
        view.addClientAdListener(events);
        return events;
    }

    static AdClientView view(final boolean rewarded) {
        // An anonymous subclass fixes isRewarded, which is how a test chooses between the rewarded
        // and the non-rewarded paths.
        return new AdClientView(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean isRewarded() {
                return rewarded;
            }
        };
    }

    static void idle(long millis) {
        // idleFor runs every task that falls due within the window, so a delayed post fires once
        // the total idled time reaches its delay, spread over several calls if needed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The failure messages, rewards and impressions the listener bases logged, one a line. */
    static String logged() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdClientSDK")) {
            // Only failure, reward and impression lines under the "AdClientSDK" tag are kept; all
            // other log lines are dropped.
            if (item.msg.contains("] failed: ") || item.msg.endsWith("] rewarded") || item.msg.endsWith("] impression")) {
                // Everything up to and including the first "] " is cut away, so only the text from
                // "failed: ", "rewarded" or "impression" onward remains.
                sb.append(item.msg.substring(item.msg.indexOf("] ") + 2)).append('\n');
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return String.join(",", events);
    }

    @Override
    public void onReceivedAd(AbstractAdClientView view) {
        events.add("received");
    }

    @Override
    public void onFailedToReceiveAd(AbstractAdClientView view) {
        events.add("failed");
    }

    @Override
    public void onClickedAd(AbstractAdClientView view) {
        events.add("clicked");
    }

    @Override
    public void onLoadingAd(AbstractAdClientView view, String message) {
        // The message argument is ignored; only the event name is recorded.
        events.add("loaded");
    }

    @Override
    public void onClosedAd(AbstractAdClientView view) {
        events.add("closed");
    }
}
