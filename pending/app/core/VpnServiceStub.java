/*
 * Binder base for a service interface: the constructor registers this object as the local
 * interface for its descriptor. onTransact passes codes above the call range to Binder and checks
 * the caller's interface token for all other codes. Any transaction that is not handled goes to
 * the static listener, or returns false when none is set.
 */
package app.core;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import org.koin.core.qualifier.Qualifier;

public abstract class VpnServiceStub extends Binder implements IInterface {
    private static Qualifier listener;

    public VpnServiceStub(String descriptor) {
        // attachInterface makes queryLocalInterface with the same descriptor return this object,
        // so callers in the same process get it directly.
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above the last call transaction are handled by Binder itself
        if (code > 16777215) {
            handled = super.onTransact(code, data, reply, flags);
        } else {
            // enforceInterface throws SecurityException when the parcel's token differs from this
            // descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }

        if (handled) {
            return true;
        } else {
            Qualifier callback = listener;
            if (callback == null) {
                return false;
            }

            return callback.onTransact();
        }
    }
}
