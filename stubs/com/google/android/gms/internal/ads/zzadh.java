// Stand-in for Google Play services ads (internal annotation zzadh): only the members this project touches.
package com.google.android.gms.internal.ads;

public @interface zzadh {
}
