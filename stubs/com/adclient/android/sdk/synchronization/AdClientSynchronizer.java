// Stand-in for the AdClient SDK's AdClientSynchronizer service: only the members this project touches.
// Does nothing: there is no ad server.
package com.adclient.android.sdk.synchronization;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AdClientSynchronizer extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
