// Stand-in for Google Play services ads (internal class zzxk, the adapter loader owner): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzxk {
}
