/*
 * Robolectric tests drive an ad view's expand properties, event firer, native dialog handler,
 * chrome client and touch click detector. They check the results through the shadowed WebView's
 * last script, the latest alert dialog and a shared events list. The adView fixture sends both
 * console lines and ad clicks into that one list, so order and counts can be compared as one
 * string. Timed behaviour is checked by advancing the paused main looper by exact spans with idle,
 * which makes delays such as the 500 ms click wait measurable to the millisecond.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;

import com.adclient.android.sdk.listeners.ClientAdListener;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdClientSdkActivity;
import com.adclient.android.sdk.view.AdClientView;
import com.adclient.android.sdk.view.PopupWebViewClient;
import com.adclient.android.sdk.view.mraid.MraidEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowJsResult;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** MRAID helpers, the ad web view's chrome, and tap-versus-swipe click detection. */
@RunWith(RobolectricTestRunner.class)
public class NativeMraidTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh set-up activity
     * and an empty events list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    /**
     * Advances the main looper clock by millis and runs every task due by then; idle(0) runs only
     * work already posted, such as callbacks queued by a button click.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** An ad view with a close button and a WebView child, whose listener and console reach events. */
    private AdClientView adView(Context context, final boolean useAdNetwork) {
        // The close button starts with a non-null drawable, so a later null drawable shows that
        // the view's own code removed it.
        final ImageView close = new ImageView(context);
        close.setImageDrawable(new ColorDrawable());
        // Overriding these three hooks fixes the close button, sets the ad-network flag per call
        // and captures console output without a real ad response.
        AdClientView view = new AdClientView(context) {
            @Override
            public ImageView getCloseButton() {
                return close;
            }

            @Override
            public boolean isUseAdNetwork() {
                return useAdNetwork;
            }

            @Override
            public void handleConsoleMessage(String message) {
                events.add("console " + message);
            }
        };
        // The WebView is child 0, which every test reads back with getChildAt(0).
        view.addView(new WebView(context));
        // Only onClickedAd records anything, so a click is the single listener event that can
        // appear in events.
        view.addClientAdListener(new ClientAdListener() {
            @Override
            public void onReceivedAd(AbstractAdClientView v) {
            }

            @Override
            public void onFailedToReceiveAd(AbstractAdClientView v) {
            }

            @Override
            public void onClickedAd(AbstractAdClientView v) {
                events.add("click");
            }

            @Override
            public void onLoadingAd(AbstractAdClientView v, String message) {
            }

            @Override
            public void onClosedAd(AbstractAdClientView v) {
            }
        });
        return view;
    }

    /**
     * Reads a private int field by reflection, because the target size has no getter; a renamed
     * field makes getDeclaredField throw.
     */
    private static int field(ExpandProperties properties, String name) throws Exception {
        Field field = ExpandProperties.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getInt(properties);
    }

    /**
     * The qualifiers give a 320x470 dp screen at xhdpi density 2, that is 640x940 px, which the
     * expected numbers are computed against.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp-xhdpi")
    public void expandPropertiesAreScaledAndClampedToTheScreen() throws Exception {
        AdClientView view = adView(activity, false);
        ExpandProperties properties = view.getMraidController().getExpandProperties();
        properties.applyProperties("{\"width\":100,\"height\":50,\"x\":10,\"y\":20,\"isModal\":false}");
        // 100x50 dp at density 2 becomes 200x100 px, and the offsets 10 and 20 dp become 20 and 40
        // px.
        assertEquals(200, field(properties, "targetWidth"));
        assertEquals(100, field(properties, "targetHeight"));
        assertEquals(20, properties.offsetX);
        assertEquals(40, properties.offsetY);
        assertFalse(properties.isModal);

        properties.applyProperties("{\"width\":2000,\"height\":1000,\"useCustomClose\":true,\"ignoreSwipe\":true}");
        // 2000x1000 dp is 4000x2000 px, too wide, so the width is cut to 640 and the height
        // follows the 2:1 ratio to 320.
        assertEquals(640, field(properties, "targetWidth"));
        assertEquals(320, field(properties, "targetHeight"));
        assertTrue(properties.isUseCustomClose() && properties.ignoreSwipe);
        // Over both sides of the 640x940 px screen: the width overflow, in height units, is the larger.
        properties.applyProperties("{\"width\":350,\"height\":505}");
        // 350x505 dp is 700x1010 px; scaling by 640/700 gives 640 by about 923.4, truncated to
        // 923, which also fits under 940.
        assertEquals(640, field(properties, "targetWidth"));
        assertEquals(923, field(properties, "targetHeight"));
        // Flushes posted work so the effect of useCustomClose on the close button has run before
        // its drawable is checked.
        idle(0);
        assertNull(view.getCloseButton().getDrawable());
    }

    @Test
    public void firesMraidEventsAndNativeDialogCallbacks() {
        AdClientView view = adView(activity, false);
        activity.setContentView(view);
        WebView webView = (WebView) view.getChildAt(0);
        new MraidEventFirer(view).fireEvent(MraidEvent.ERROR);
        assertEquals("mraid.fireError('error');", shadowOf(webView).getLastEvaluatedJavascript());

        // Labels come as a JSON object: with two entries, the first goes on the positive button
        // and the second on the negative, and the neutral button stays hidden.
        new NativeDialogHandler(webView).showDialog("t", "{\"a\":\"Yes\",\"b\":\"No\"}");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertFalse(dialog.getButton(AlertDialog.BUTTON_NEUTRAL).isShown());
        // The click answers asynchronously, so idle(0) is needed before the pressed label appears
        // as the callback argument.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("mraid.nativeDialogCallback('Yes');", shadowOf(webView).getLastEvaluatedJavascript());

        // A null title is accepted, and the apostrophe in the label must be escaped as \' so the
        // single-quoted script argument stays valid.
        new NativeDialogHandler(webView).showDialog(null, "{\"a\":\"it's\"}");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("mraid.nativeDialogCallback('it\\'s');", shadowOf(webView).getLastEvaluatedJavascript());

        // Past three buttons, a non-string label, then no buttons or unreadable ones: no crash, no stale or stuck dialog.
        NativeDialogHandler handler = new NativeDialogHandler(webView);
        // Four labels exceed the three dialog buttons; this call and the later ones must not
        // throw.
        handler.showDialog("t", "{\"a\":\"1\",\"b\":\"2\",\"c\":\"3\",\"d\":\"4\"}");
        handler.showDialog("t", "{\"a\":\"Ok\",\"b\":2}");
        // The non-string value 2 is dropped, leaving only the positive button visible.
        AlertDialog shown = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(shown.getButton(AlertDialog.BUTTON_NEGATIVE).isShown() || shown.getButton(AlertDialog.BUTTON_NEUTRAL).isShown());
        handler.showDialog("t", "{}");
        handler.showDialog("t", "[");
        // Empty or unparsable labels show no new dialog, so the latest dialog is still the one
        // from the valid call.
        assertSame(shown, ShadowAlertDialog.getLatestDialog());
    }

    /**
     * Runs one JS alert or confirm inside an SDK activity with the given popup policy, presses one
     * button and reports whether the activity is finishing, whether the JsResult was cancelled and
     * whether it was confirmed.
     */
    private String answer(boolean closeOnNavigate, boolean confirm, int button) {
        AdClientSdkActivity sdkActivity = Robolectric.buildActivity(AdClientSdkActivity.class).setup().get();
        AdClientView view = adView(sdkActivity, false);
        WebView webView = (WebView) view.getChildAt(0);
        AdChromeClient client = new AdChromeClient(view);
        client.setPopupPolicy(closeOnNavigate, null);
        // The receiver does nothing; the Robolectric shadow still records a cancel, and getResult
        // reports a confirm.
        JsResult result = new JsResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult result) {
            }
        });
        if (confirm) {
            client.onJsConfirm(webView, "u", "sure?", result);
        } else {
            client.onJsAlert(webView, "u", "note", result);
        }
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        idle(0);
        return (sdkActivity.isFinishing() ? "finished" : "open")
                + (((ShadowJsResult) Shadow.extract(result)).wasCancelled() ? " cancelled" : "")
                + (result.getResult() ? " confirmed" : "");
    }

    @Test
    public void chromeOpensPopupsAndAnswersJsDialogs() {
        AdClientView view = adView(activity, false);
        WebView webView = (WebView) view.getChildAt(0);
        AdChromeClient client = new AdChromeClient(view);
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        // Creating a window must return true and fill the transport with a new WebView that uses
        // PopupWebViewClient.
        assertTrue(client.onCreateWindow(webView, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
        assertTrue(shadowOf(transport.getWebView()).getWebViewClient() instanceof PopupWebViewClient);
        // A console message reaches the view's handleConsoleMessage, which the fixture writes as
        // "console hello".
        client.onConsoleMessage(new ConsoleMessage("hello", "s", 1, ConsoleMessage.MessageLevel.LOG));

        assertEquals("[console hello]", events.toString());
        // Across the five cases the activity stays open only when closeOnNavigate is true and the
        // positive button is pressed; negative cancels the result and positive confirms it, for
        // alerts and confirms alike.
        assertEquals("finished cancelled", answer(true, true, AlertDialog.BUTTON_NEGATIVE));
        assertEquals("finished confirmed", answer(false, true, AlertDialog.BUTTON_POSITIVE));
        assertEquals("open confirmed", answer(true, true, AlertDialog.BUTTON_POSITIVE));
        assertEquals("open confirmed", answer(true, false, AlertDialog.BUTTON_POSITIVE));
        assertEquals("finished cancelled", answer(false, false, AlertDialog.BUTTON_NEGATIVE));
    }

    /**
     * Sends a down at x 0 and an up at upX with the same timestamp, so upX alone is the horizontal
     * travel the detector sees.
     */
    private static void touch(TouchClickDetector detector, float upX) {
        long now = SystemClock.uptimeMillis();
        detector.onTouch(null, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        detector.onTouch(null, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, upX, 0, 0));
    }

    @Test
    public void aTapIsAClickUnlessTheAdReportsOneOrItIsASwipe() {
        AdClientView view = adView(activity, false);
        TouchClickDetector detector = new TouchClickDetector(view);
        // A 90 px move still counts as a tap; its click is held back and arrives exactly at 500
        // ms, not at 499.
        touch(detector, 90);
        idle(499);
        assertEquals("[]", events.toString());
        idle(1);
        assertEquals("[click]", events.toString());

        // With the ad's own click report on one tap and two open reports on the next, these two
        // taps add just one click to the listener.
        touch(detector, 0);
        detector.onClickFired();
        idle(600);
        touch(detector, 0);
        detector.onOpenFired();
        detector.onOpenFired();
        idle(600);
        assertEquals("[click, click]", events.toString());

        // With ignoreSwipe set, a 150 px move produces no click even after the 500 ms wait.
        view.getMraidController().getExpandProperties().applyProperties("{\"ignoreSwipe\":true}");
        touch(detector, 150);
        idle(600);
        assertEquals(2, events.size());
        // For a view using an ad network, the same 150 px move reports a click at once, without
        // any looper idling.
        touch(new TouchClickDetector(adView(activity, true)), 150);
        assertEquals(3, events.size());
    }
}
