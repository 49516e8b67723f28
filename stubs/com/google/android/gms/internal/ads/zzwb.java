// Stand-in for Google Play services ads (internal interface zzwb, a JS-engine session): only the members this project touches.
package com.google.android.gms.internal.ads;

public interface zzwb {
}
