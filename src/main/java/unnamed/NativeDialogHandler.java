/*
 * Shows a native dialog requested by the ad's page, with up to three buttons read from a JSON
 * object. The pressed button's label is reported back to the page by calling
 * mraid.nativeDialogCallback. showDialog parses the labels into buttonLabels and builds the
 * dialog. Each button's listener passes its label through fireCallback to sendCallback, which runs
 * the script on the WebView's thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.WebView;

import com.adclient.android.sdk.util.AdClientLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeDialogHandler {
	/**
	 * Slots map to the positive, negative and neutral buttons in that order; a null slot gets no
	 * button.
	 */
	public String[] buttonLabels = new String[] { null, null, null };
    WebView webView;

	public NativeDialogHandler(WebView view) {
		this.webView = view;
	}

	public void showDialog(String text, String buttons) {
		AdClientLog.d("AdClientSDK", "showDialog : " + text + ",   " + buttons);
		// Reset on each call so that labels from an earlier dialog do not carry over.
		buttonLabels = new String[] { null, null, null };
		try {
            JSONObject json= new JSONObject(buttons);
			JSONArray names = json.names();
			// Labels are taken in the order of json.names(); names past the third are left out.
			for (int i = 0; names != null && i < names.length() && i < buttonLabels.length; i++)
				buttonLabels[i] = getJsonString(json, names.getString(i));
			
		} catch (JSONException ex) {
			// A malformed buttons string leaves all labels null, so no dialog is shown.
			AdClientLog.d("AdClientSDK", ex.getMessage(), ex);
		}
		// With no button the dialog could never be closed, so none is shown.
		if (buttonLabels[0] == null && buttonLabels[1] == null && buttonLabels[2] == null)
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext()).setTitle(null);
		AlertDialog alert = builder.create();
		if (text != null) alert.setMessage(text);
		
		if (buttonLabels[0] != null)
			alert.setButton(AlertDialog.BUTTON_POSITIVE, buttonLabels[0], 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {							
							NativeDialogHandler.fireCallback(NativeDialogHandler.this, buttonLabels[0]);
							dialog.dismiss();
						}					
			});
		if (buttonLabels[1] != null)
			alert.setButton(AlertDialog.BUTTON_NEGATIVE, buttonLabels[1], 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {							
							NativeDialogHandler.fireCallback(NativeDialogHandler.this, buttonLabels[1]);
							dialog.dismiss();
						}					
			});		
		if (buttonLabels[2] != null)
			alert.setButton(AlertDialog.BUTTON_NEUTRAL, buttonLabels[2], 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {							
							NativeDialogHandler.fireCallback(NativeDialogHandler.this, buttonLabels[2]);
							dialog.dismiss();
						}					
			});		
		// Only a button can dismiss the dialog, so the page gets a callback for the button that
		// closes it.
		alert.setCancelable(false);
		alert.setCanceledOnTouchOutside(false);
		alert.show();		
	}
	
	private String getJsonString(JSONObject json, String name) {
		String value = null;
		try {
			// A value that is not a string leaves the label null.
			value = (String)json.get(name);
		} catch (JSONException ex) {
			AdClientLog.d("AdClientSDK", ex.getMessage(), ex);
		} catch (ClassCastException ex) {
			AdClientLog.d("AdClientSDK", ex.getMessage(), ex);
		}
		return value;
	}
	
	public static void fireCallback(NativeDialogHandler handler, String label) {
		handler.sendCallback(label);
	}
	
	private void sendCallback(final String label) {
		// escape the label so it stays inside the JS string literal
		final String escapedLabel = label == null ? null : label.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
		// The call is posted because WebView methods must run on the thread that owns the view.
		webView.post(new Runnable() {
			public void run() {
				// evaluateJavascript is available from KitKat; older versions run the same call as
				// a javascript: URL.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
					webView.evaluateJavascript("mraid.nativeDialogCallback('" + escapedLabel + "');", null);
				else
					webView.loadUrl("javascript:mraid.nativeDialogCallback('" + escapedLabel + "');");
			}
		});
	}

}
