// Stand-in for Google Play services ads (internal interface zzasd, the page-loaded listener): only the members this project touches.
package com.google.android.gms.internal.ads;

public interface zzasd {
    void a(boolean success);
}
