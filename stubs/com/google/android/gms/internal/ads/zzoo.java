// Stand-in for Google Play services ads (internal class zzoo, a native-ad processor holding its web view): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzoo {
    public zzaqw webView;

    public static zzaqw a(zzoo owner) {
        return owner.webView;
    }

    public static void a(zzoo owner, zzaqw webView) {
        owner.webView = webView;
    }
}
