/*
 * Defines a Binder service interface through which a remote client registers an UpdateCallback.
 * Stub's onTransact handles transaction 1 by reading the callback binder and passing it to
 * setCallback.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UpdateManager2 extends IInterface {
    public void setCallback(UpdateCallback callback)
            throws RemoteException;

    public static abstract class Stub extends Binder implements UpdateManager2 {
        private static final String DESCRIPTOR = "com.telteno.ucf.provisioning.updater.external.IExtUpdateManager";
        static final int TRANSACTION_setCallback = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            boolean res = false;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    res = true;
                    break;
                case TRANSACTION_setCallback:
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0 = data.readStrongBinder();
                    UpdateCallback _arg0_cb;
                    // A null binder is passed on as a null callback. Otherwise queryLocalInterface
                    // returns the object itself when caller and service share a process, so it is
                    // used directly. From another process the binder is wrapped in a Proxy that
                    // sends calls through transact.
                    if (_arg0 == null) {
                        _arg0_cb = null;
                    } else {
                        IInterface iin = _arg0.queryLocalInterface("com.telteno.ucf.provisioning.updater.external.IExtUpdateCallback");
                        _arg0_cb = iin != null && iin instanceof UpdateCallback ? (UpdateCallback) iin : new UpdateCallback.Stub.Proxy(_arg0);
                    }
                    setCallback(_arg0_cb);
                    res = true;
                    break;
                default:
                    // Other codes go to Binder's default handling.
                    res = super.onTransact(code, data, reply, flags);
            }
            return res;
        }


    }

}
