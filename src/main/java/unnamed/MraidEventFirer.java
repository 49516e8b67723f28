/*
 * Sends ad events into the page as JavaScript calls evaluated through Util.evalJsCode.
 */
package unnamed;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;
import com.adclient.android.sdk.view.AbstractAdClientView;
import com.adclient.android.sdk.view.mraid.MraidEvent;

public class MraidEventFirer {
	
	private AbstractAdClientView adView;
	
	public MraidEventFirer(AbstractAdClientView adView) {
		this.adView = adView;
	}
	
	public void fireEvent(MraidEvent event) {
		AdClientLog.d("AdClientSDK", "Firing event: " + event.getName());
		// ERROR goes to mraid.fireError and every other event goes to mraid.fireEvent, each with
		// the event name in quotes.
		switch (event) { 
			case ERROR: 
				Util.evalJsCode(String.format("mraid.fireError('%s');", event.getName()), adView);
				break;
			default:
				Util.evalJsCode(String.format("mraid.fireEvent('%s');", event.getName()),adView);
				break;
		}
	}
}
