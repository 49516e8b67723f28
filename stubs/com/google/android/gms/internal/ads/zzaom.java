// Stand-in for Google Play services ads (internal interface zzaom, a failure callback): only the members this project touches.
package com.google.android.gms.internal.ads;

public interface zzaom {
    void a();
}
