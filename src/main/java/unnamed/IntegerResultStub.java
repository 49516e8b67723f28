/*
 * zzxx subclass whose a() returns the int fixed at construction and never itself throws
 * RemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzxx;

public final class IntegerResultStub extends zzxx {
    private final int value;

    public IntegerResultStub(int value) {
        this.value = value;
    }

    @Override
    public final int a() throws RemoteException {
        return this.value;
    }
}
