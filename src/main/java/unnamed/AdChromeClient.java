/*
 * Supplies the Chrome-side callbacks of the ad's WebView. It opens pop-up windows in a fresh
 * WebView run by a PopupWebViewClient, shows JavaScript alert and confirm prompts as native
 * dialogs, and forwards console output to the ad view. The pop-up policy, external-link flag and
 * source URL are fields set through the setters and read only when a window is created. They must
 * therefore be set before the page asks for one.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.AdClientSdkActivity;
import com.adclient.android.sdk.view.PopupWebViewClient;

public class AdChromeClient extends WebChromeClient {
	/**
	 * Read through isClosingEnabled. While it is false, pressing OK in a JS prompt finishes the
	 * hosting activity.
	 */
	private boolean closeOnNavigate;
	private boolean externalLinksAllowed;
	private String openUrl;
	private String sourceUrl;
	
	private AbstractAdClientView adView;

	public AdChromeClient(AbstractAdClientView adView){
		this.adView=adView;
	}
	
	/**
	 * The new WebView is handed back through the WebViewTransport carried in resultMsg, and
	 * sending the message lets WebView load the pop-up into it. Returning true reports that the
	 * window was created. The field values are passed to the PopupWebViewClient at this moment, so
	 * later setter calls do not reach pop-ups already open.
	 */
	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, android.os.Message resultMsg){
		WebView newWebView = new WebView(view.getContext());
		PopupWebViewClient webClient = new PopupWebViewClient(adView, newWebView, externalLinksAllowed, closeOnNavigate, openUrl, sourceUrl);
		// The same client handles downloads and page navigation in the pop-up.
		newWebView.setDownloadListener(webClient);
		newWebView.setWebViewClient(webClient);
		WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		transport.setWebView(newWebView);
		resultMsg.sendToTarget();
		return true;
	}

	public void setPopupPolicy(boolean closeOnNavigate, String openUrl) {
		this.closeOnNavigate = closeOnNavigate;
		this.openUrl = openUrl;		
	}

	public boolean isClosingEnabled() {
		return closeOnNavigate;
	}

	public void setExternalLinksAllowed(boolean externalLinksAllowed) {
		this.externalLinksAllowed = externalLinksAllowed;
	}
	
	/**
	 * Returning true tells WebView that the prompt is handled here, so it waits for result.confirm
	 * or result.cancel from a button. Cancel always finishes the hosting activity.
	 */
	@Override
	public boolean onJsConfirm(final WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setTitle(null).setMessage(message)
				.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
						if (!isClosingEnabled()) {
							closeWindow(AdChromeClient.this, view);
						}
					}
				}).setNegativeButton(android.R.string.cancel, new AlertDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.cancel();
						closeWindow(AdChromeClient.this, view);
					}
				});
		AlertDialog alert = builder.create();
		// The back key and outside touches cannot dismiss the dialog, so one of the two buttons
		// settles the JsResult.
		alert.setCancelable(false);
		alert.setCanceledOnTouchOutside(false);
		alert.show();
		return true;
	}

	public static void closeWindow(AdChromeClient client, View view) {
		client.finishActivityFor(view);			
	}

	/**
	 * Uses the same dialog and button handling as onJsConfirm, here for alert().
	 */
	@Override
	public boolean onJsAlert(final WebView view, String url, String message, final JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext()).setTitle(null).setMessage(message)
				.setPositiveButton(android.R.string.ok, new AlertDialog.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						result.confirm();
						if (!isClosingEnabled()) {
							closeWindow(AdChromeClient.this, view);
						}
					}
				}).setNegativeButton(android.R.string.cancel, new AlertDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						result.cancel();
						closeWindow(AdChromeClient.this, view);
					}
				});
		AlertDialog alert = builder.create();
		alert.setCancelable(false);
		alert.setCanceledOnTouchOutside(false);
		alert.show();
		return true;
	}

	/**
	 * Only a context that is an AdClientSdkActivity is finished; a view in any other context is
	 * left open.
	 */
	private void finishActivityFor(View view) {
		Context context = view.getContext();
		if (context != null && context instanceof AdClientSdkActivity) {
			((AdClientSdkActivity) context).finish();
		}
	}
	
	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override 
	public boolean onConsoleMessage(ConsoleMessage cmsg) {
        AdClientLog.d("AdClientSDK", "ConsoleMessage : " + cmsg.message());
        // Each console message text goes to the ad view before the default handling runs.
        adView.handleConsoleMessage(cmsg.message());
	    return super.onConsoleMessage(cmsg);
	 }

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

}
