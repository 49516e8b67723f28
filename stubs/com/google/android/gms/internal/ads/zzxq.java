// Stand-in for Google Play services ads (internal interface zzxq, a mediation adapter): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface zzxq {
    // Destroys the adapter.
    void c() throws RemoteException;
}
