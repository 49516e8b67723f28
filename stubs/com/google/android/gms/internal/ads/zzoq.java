// Stand-in for Google Play services ads (internal class zzoq, a native-ad controller holding its web view): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzoq {
    public zzaqw webView;

    public static zzaqw a(zzoq owner) {
        return owner.webView;
    }

    public static void a(zzoq owner, zzaqw webView) {
        owner.webView = webView;
    }
}
