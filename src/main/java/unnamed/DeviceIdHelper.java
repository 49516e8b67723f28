/*
 * Appends one hashed device identifier to a URL query builder, using the first source that yields
 * a value: the Google advertising ID, then the telephony device ID, then the Android ID. Each step
 * returns early on success, so only one source's parameters are written. A null context appends
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adclient.android.sdk.util.AdClientLog;
import com.adclient.android.sdk.util.Util;

public class DeviceIdHelper {

	private static String	LOG_TAG	= "bu";

	public static void appendDeviceIds(Context context, StringBuilder sb) {

		if(context == null) return;

		// The advertising ID lookup is tried only on API 9 and up; when it reports success nothing
		// else is appended.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD && GoogleAdIdHelper.appendGoogleAdId(context, sb)) {
			return;
		}

		String deviceId = getDeviceId(context);
		// The device ID is sent only as SHA-1 and MD5 hex digests, one parameter each, never in
		// raw form.
		if (deviceId != null) {
			Util.appendUrlParam(sb, "device_id_sha1", Util.getSha1Hex(deviceId));
			Util.appendUrlParam(sb, "device_id_md5", Util.getMd5Hex(deviceId));
			return;
		}

		String anid = getAndroidId(context);
		if (anid != null) {
			Util.appendUrlParam(sb, "android_id_sha1", Util.getSha1Hex(anid));
			Util.appendUrlParam(sb, "android_id_md5", Util.getMd5Hex(anid));
		}
	}

	/**
	 * Returns null when the telephony service throws or reports an empty ID, which sends
	 * appendDeviceIds on to the Android ID.
	 */
	private static String getDeviceId(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			return Util.emptyToNull(tm.getDeviceId());
		} catch (final Exception t) {
			AdClientLog.i(LOG_TAG, "Cannot get Device ID: " + t.getMessage(), t);
			return null;
		}
	}

	private static String getAndroidId(Context context) {
		try {
			return Util.emptyToNull(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
		} catch (final Exception t) {
			AdClientLog.e(LOG_TAG, "Should never happen", t);
			return null;
		}
	}
}
