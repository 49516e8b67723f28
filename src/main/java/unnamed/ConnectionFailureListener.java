/*
 * Failure listener that hands a new RuntimeException to the shared result future's a when the
 * client cannot connect, holding the zzsm.b lock as ConnectionCallbacks does.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzsm;

public final class ConnectionFailureListener implements BaseGmsClient.BaseOnConnectionFailedListener {
    private final zzsm owner;
    private final zzaoj resultFuture;

    public ConnectionFailureListener(zzsm owner, zzaoj resultFuture) {
        this.owner = owner;
        this.resultFuture = resultFuture;
    }

    @Override
    public final void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        synchronized (zzsm.b(this.owner)) {
            // The ConnectionResult is not inspected, so every failure gives the same message.
            this.resultFuture.a(new RuntimeException("Connection failed."));
        }
    }
}
