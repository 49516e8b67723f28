// Stand-in for Google Play services ads (internal class zzsf, the cache-service GmsClient): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class zzsf {
    public zzsj service;

    public zzsj a() throws RemoteException {
        return service;
    }
}
