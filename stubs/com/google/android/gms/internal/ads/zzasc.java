// Stand-in for Google Play services ads (internal interface zzasc, the ad web-view client): only the members this project touches.
package com.google.android.gms.internal.ads;

public interface zzasc {
    void zza(zzasd listener);
}
