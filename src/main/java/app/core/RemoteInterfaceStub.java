/*
 * Serves as a base Binder that registers itself under a descriptor string, checks incoming
 * user-range calls against that descriptor, and passes each call to an overridable dispatch hook.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface {
    /**
     * Returns false here, so each user-range call is reported as unhandled unless a subclass
     * overrides this hook.
     */
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return false;
    }

    public RemoteInterfaceStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean z = false;
        // Codes above LAST_CALL_TRANSACTION are system transactions handled by Binder itself.
        if (i > 16777215) {
            z = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // enforceInterface reads the descriptor token that the caller wrote first and throws
            // SecurityException on a mismatch, so dispatch never sees a parcel meant for another
            // interface.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // System codes that Binder declines, and every user-range code, end up in
        // dispatchTransaction.
        return z ? true : dispatchTransaction(i, parcel, parcel2, i2);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
