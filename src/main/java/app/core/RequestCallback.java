/*
 * A Binder interface for passing one RequestResponse back to a caller, possibly in another
 * process. The stub turns incoming transaction 1 into a deliver call, and the proxy turns deliver
 * into transaction 1 sent one-way. Both sides must agree on the descriptor string and on the order
 * of the parcel: interface token, an int presence flag, then the response's own fields.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ucf.interfaces.browser.RequestResponse;

public interface RequestCallback extends IInterface {
    abstract class RequestCallbackStub extends Binder implements RequestCallback {

        public RequestCallbackStub() {
            // Registering the descriptor lets queryLocalInterface in the same process return this
            // object itself instead of a proxy.
            attachInterface(this, "com.telteno.ucf.services.browser.connection.IRequestCallback");
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
                // This is IBinder.INTERFACE_TRANSACTION, which asks for the interface descriptor.
                case 1598968902:
                    parcel2.writeString("com.telteno.ucf.services.browser.connection.IRequestCallback");
                    return true;
                case 1:
                    parcel.enforceInterface("com.telteno.ucf.services.browser.connection.IRequestCallback");
                    // A presence flag of 0 stands for a null response; any other value means a
                    // response follows in the parcel.
                    deliver(parcel.readInt() != 0 ? RequestResponse.CREATOR.createFromParcel(parcel) : null);
                    return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final class RequestCallbackProxy implements RequestCallback {
            private IBinder remote;

            RequestCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void deliver(RequestResponse requestResponse) {
                try {
                    Parcel obtain = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.telteno.ucf.services.browser.connection.IRequestCallback");
                        if (requestResponse != null) {
                            obtain.writeInt(1);
                            requestResponse.writeToParcel(obtain, 0);
                        } else {
                            obtain.writeInt(0);
                        }
                        // Flag 1 is FLAG_ONEWAY, so the call returns without waiting and no reply
                        // parcel is passed.
                        this.remote.transact(1, obtain, null, 1);
                    } finally {
                        // The parcel goes back to the pool even when transact throws.
                        obtain.recycle();
                    }
                } catch (RemoteException e) {
                    // RemoteException is rethrown unchecked because deliver declares no checked
                    // exceptions.
                    throw sneakyThrow(e);
                }
            }

            // Rethrows checked exceptions without declaring them
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    void deliver(RequestResponse requestResponse);
}
