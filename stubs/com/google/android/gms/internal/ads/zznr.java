// Stand-in for Google Play services ads (internal class zznr, a flag-value merger): only the members this project touches.
package com.google.android.gms.internal.ads;

public abstract class zznr {
    public zznr() {
    }

    public abstract String a(String value1, String value2);
}
