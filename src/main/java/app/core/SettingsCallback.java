/*
 * Binder interface for delivering an array of safe-search settings across processes. Stub is the
 * receiving side: it checks the interface token, unmarshals the array and calls onSettings. Proxy
 * is the sending side: it writes the token and the array and issues transaction 1 one-way, so the
 * call returns without waiting for the receiver. Both sides must use the same descriptor string,
 * or enforceInterface rejects the call.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

public interface SettingsCallback extends IInterface {
    void onSettings(SafeSearchSetting[] settings);

    public static abstract class Stub extends Binder implements SettingsCallback {
        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface in the same
            // process returns it directly instead of a Proxy.
            attachInterface(this, "com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // Throws SecurityException if the caller's token does not match this
                    // descriptor, so the array is never read from a foreign parcel.
                    data.enforceInterface("com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
                    onSettings(data.createTypedArray(SafeSearchSetting.CREATOR));
                    return true;
                // Answers the framework's interface query by returning the descriptor.
                case 1598968902: // IBinder.INTERFACE_TRANSACTION
                    reply.writeString("com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static final class Proxy implements SettingsCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onSettings(SafeSearchSetting[] settings) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
                        data.writeTypedArray(settings, 0);
                        // Flag 1 is FLAG_ONEWAY: no reply parcel is used and transact does not
                        // wait for onSettings to run.
                        remote.transact(1, data, null, 1);
                    } finally {
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    // RemoteException is not declared by this method, so it is rethrown unchecked
                    throw rethrow(e);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
