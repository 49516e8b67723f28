/*
 * Observer of zzr requests, told about each request and about its zzx response.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzr;
import com.google.android.gms.internal.ads.zzx;

public interface RequestListener {
    public void onRequest(zzr<?> request);
    public void onRequestResponse(zzr<?> request, zzx<?> response);
}
