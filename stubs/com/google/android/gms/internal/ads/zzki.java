// Stand-in for Google Play services ads (internal class zzki, the remote ad listener): only the members this project touches.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public abstract class zzki {
    public zzki() {
    }

    public abstract void a() throws RemoteException;

    public abstract void a(int errorCode) throws RemoteException;

    public abstract void b() throws RemoteException;

    public abstract void c() throws RemoteException;

    public abstract void d() throws RemoteException;

    public abstract void e() throws RemoteException;

    public abstract void f() throws RemoteException;
}
