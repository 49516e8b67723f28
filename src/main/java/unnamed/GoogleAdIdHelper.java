/*
 * Fetches the Google advertising ID, appends it as the "google_ad_id" parameter and reports
 * through its boolean whether this worked.
 */
package unnamed;

import android.content.Context;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GoogleAdIdHelper {

	private static String	LOG_TAG	= "bt";

	public static boolean appendGoogleAdId(Context context, StringBuilder sb) {
		try {
			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
			String adId = adInfo.getId();
			Util.appendUrlParam(sb, "google_ad_id", adId);
			return true;
		} catch (final Throwable t) {
			AdClientLog.i(LOG_TAG, t.getMessage(), null);
			return false;
		}
	}
}
