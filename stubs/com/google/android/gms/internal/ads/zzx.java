// Stand-in for Google Play services ads (internal class zzx, a Volley response): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzx<T> {
}
