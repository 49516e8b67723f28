// Stand-in for Google Play services ads (internal class zzr, a Volley request): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzr<T> {
    public final zzaf markers = new zzaf();

    public static zzaf a(zzr request) {
        return request.markers;
    }
}
