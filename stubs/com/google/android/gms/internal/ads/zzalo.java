// Stand-in for Google Play services ads (internal interface zzalo, a consumer): only the members this project touches.
package com.google.android.gms.internal.ads;

public interface zzalo<T> {
    void a(T value);
}
