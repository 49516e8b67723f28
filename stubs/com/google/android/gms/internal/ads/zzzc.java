// Stand-in for Google Play services ads (internal class zzzc, the error-code converter): only the members this project touches.
package com.google.android.gms.internal.ads;

import com.google.ads.AdRequest;

public final class zzzc {
    public static int a(AdRequest.ErrorCode errorCode) {
        return errorCode.ordinal();
    }
}
