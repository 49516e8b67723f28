// Stand-in for Google Play services ads (internal interface zzacm, the overlay JS emitter): only the members this project touches.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.gmsg.zzv;

public interface zzacm {
    void a(String event, org.json.JSONObject data);

    // Unregisters the handler from the path.
    void b(String path, zzv<?> handler);
}
