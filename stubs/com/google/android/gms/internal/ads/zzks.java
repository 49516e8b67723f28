// Stand-in for Google Play services ads (internal class zzks, an ad request): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzks {
}
