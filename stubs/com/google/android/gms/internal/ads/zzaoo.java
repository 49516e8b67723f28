// Stand-in for Google Play services ads (internal interface zzaoo, a success callback): only the members this project touches.
package com.google.android.gms.internal.ads;

public interface zzaoo<T> {
    void a(T value);
}
