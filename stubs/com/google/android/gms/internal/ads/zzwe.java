// Stand-in for Google Play services ads (internal class zzwe, the JS-engine exception): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzwe extends Exception {
    public zzwe() {
    }

    public zzwe(String message) {
        super(message);
    }
}
