// Stand-in for Google Play services ads (internal class zzxx, a remote integer result): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public abstract class zzxx {
    public zzxx() {
    }

    public abstract int a() throws RemoteException;
}
