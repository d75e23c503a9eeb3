/*
 * A Binder interface with a single one-way method, checkReputation, taking a callback, a string
 * and a flag. The stub reads transaction 1 and calls the implementation, and the proxy writes the
 * same transaction. The parcel order is interface token, callback binder, string, then the flag as
 * an int (1 or 0).
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface WebReputation extends IInterface {
    abstract class WebReputationStub extends Binder implements WebReputation {
        public WebReputationStub() {
            attachInterface(this, "com.telteno.ucf.services.browser.connection.IWebReputation");
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
                case 1598968902:
                    parcel2.writeString("com.telteno.ucf.services.browser.connection.IWebReputation");
                    return true;
                case 1:
                    parcel.enforceInterface("com.telteno.ucf.services.browser.connection.IWebReputation");
                    // A null binder becomes a null callback that is passed straight through.
                    // Otherwise a callback in the same process is used directly, and a remote one
                    // is wrapped in a proxy so that deliver crosses Binder.
                    IBinder binder = parcel.readStrongBinder();
                    RequestCallback requestCallback;
                    if (binder == null) {
                        requestCallback = null;
                    } else {
                        IInterface localInterface = binder.queryLocalInterface("com.telteno.ucf.services.browser.connection.IRequestCallback");
                        requestCallback = localInterface != null && localInterface instanceof RequestCallback ? (RequestCallback) localInterface : new RequestCallback.RequestCallbackStub.RequestCallbackProxy(binder);
                    }
                    // Java evaluates arguments left to right, so the string is read before the
                    // flag, matching the order the proxy writes them.
                    checkReputation(requestCallback, parcel.readString(), parcel.readInt() != 0);
                    return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class WebReputationProxy implements WebReputation {
            private IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            public WebReputationProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final void checkReputation(RequestCallback requestCallback, String str, boolean z) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.telteno.ucf.services.browser.connection.IWebReputation");
                    // A null callback is sent as a null binder, which the stub turns back into
                    // null.
                    obtain.writeStrongBinder(requestCallback != null ? requestCallback.asBinder() : null);
                    obtain.writeString(str);
                    obtain.writeInt(z ? 1 : 0);
                    // Being one-way, the call returns as soon as it is queued and gets no reply;
                    // the implementation's result comes back later through the callback.
                    this.remote.transact(1, obtain, null, 1);
                } finally {
                    obtain.recycle();
                }
            }
        }
    }

    void checkReputation(RequestCallback requestCallback, String str, boolean z) throws RemoteException;
}
