// Stand-in for Google Play services ads (internal class zzos, a native video ad holding its web view): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzos {
    public zzaqw webView;
    public String clickedAsset;

    public static zzaqw a(zzos owner) {
        return owner.webView;
    }

    public static void a(zzos owner, zzaqw webView) {
        owner.webView = webView;
    }

    // Reports a click on the named asset.
    public void c(String assetName) {
        clickedAsset = assetName;
    }
}
