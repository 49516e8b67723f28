// Stand-in for Google Play services ads (internal class zzpd, a click event): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzpd {
}
