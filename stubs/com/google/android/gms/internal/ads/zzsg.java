// Stand-in for Google Play services ads (internal class zzsg, a cache request): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzsg {
}
