// Stand-in for Google Play services ads (internal class zzov, a native ad holding its web view): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzov {
    public zzaqw webView;

    public static zzaqw a(zzov owner) {
        return owner.webView;
    }

    public static void a(zzov owner, zzaqw webView) {
        owner.webView = webView;
    }
}
