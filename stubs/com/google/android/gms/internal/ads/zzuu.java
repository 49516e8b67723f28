// Stand-in for Google Play services ads (internal interface zzuu, the JS-engine web view): only the members this project touches.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.gmsg.zzv;

public interface zzuu {
    // Destroys the web view.
    void a();

    // Opens a new session on it.
    zzwb b();

    void a(String path, zzv<?> handler);

    void b(String path, zzv<?> handler);
}
