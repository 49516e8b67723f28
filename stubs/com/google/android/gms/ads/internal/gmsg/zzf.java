// Stand-in for Google Play services ads (gmsg class zzf, the shared message handlers): only the members this project touches.
package com.google.android.gms.ads.internal.gmsg;

public final class zzf {
    // The "/log" and "/result" handlers; the stand-in acts on neither message.
    public static final zzv<Object> zzblu = (target, params) -> { };
    public static final zzv<Object> zzbmc = (target, params) -> { };
}
