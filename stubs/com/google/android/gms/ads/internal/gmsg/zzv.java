// Stand-in for Google Play services ads (gmsg interface zzv, a JS message handler): only the members this project touches.
package com.google.android.gms.ads.internal.gmsg;

import java.util.Map;

public interface zzv<T> {
    void zza(T target, Map<String, String> params);
}
