// Stand-in for Google Play services ads (internal interface zzsj, the cache service): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface zzsj {
    ParcelFileDescriptor a(zzsg request) throws RemoteException;
}
