// Stand-in for Google Play services ads (internal class zzxa, an adapter loader): only the members this project touches.
package com.google.android.gms.internal.ads;

public class zzxa {
    public zzxb manager;

    // Starts loading through the manager's adapter.
    public void a(zzxb manager) {
        this.manager = manager;
    }
}
