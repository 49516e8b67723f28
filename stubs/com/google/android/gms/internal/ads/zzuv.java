// Stand-in for Google Play services ads (internal interface zzuv, the engine page-loaded callback): only the members this project touches.
package com.google.android.gms.internal.ads;

public interface zzuv {
    void a();
}
