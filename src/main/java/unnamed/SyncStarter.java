/*
 * Starts the AdClientSynchronizer service with an Intent that carries the sync type, the SyncData
 * and the ad server URL, the URL stored under the key that ParamsType.AD_SERVER_URL supplies. The
 * method is synchronized on the class.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.adclient.android.sdk.synchronization.AdClientSynchronizer;
import com.adclient.android.sdk.synchronization.SyncData;
import com.adclient.android.sdk.type.ParamsType;
import com.adclient.android.sdk.type.SyncType;

public class SyncStarter {
	
	protected synchronized static void startSync(Context context, String baseUrl,
			SyncData synchronizer, SyncType syncType) {

		Intent intent = new Intent(context, AdClientSynchronizer.class);
		intent.putExtra("syncType", syncType);
		intent.putExtra("syncData", synchronizer);
		intent.putExtra(ParamsType.AD_SERVER_URL.getUrlField(), baseUrl);
		context.startService(intent);
	}
	
}
