/*
 * Binder contract for a remote settings service with four calls: isEnabled (1), apply (2),
 * getSettings (3) and registerCallback (4). Stub decodes each transaction code, calls the matching
 * abstract method and writes a no-exception marker followed by the result. Proxy mirrors that: it
 * writes the token, transacts synchronously, and reads the marker before the result.
 * registerCallback carries a SettingsCallback as a binder, which Stub turns back into a local
 * object or a callback proxy. Transaction numbers and descriptor must match on both sides.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

public interface SettingsInterface extends IInterface {
    boolean apply() throws RemoteException;

    SafeSearchSetting[] getSettings() throws RemoteException;

    boolean isEnabled();

    void registerCallback(SettingsCallback settingsCallback);

    public static abstract class Stub extends Binder implements SettingsInterface {
        public Stub() {
            attachInterface(this, "com.telteno.ucf.services.browser.connection.IBrowserSettings");
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.telteno.ucf.services.browser.connection.IBrowserSettings");
                    boolean enabled = isEnabled();
                    reply.writeNoException();
                    // Booleans travel as ints, 1 for true and 0 for false, and Proxy reads any
                    // non-zero value as true.
                    reply.writeInt(enabled ? 1 : 0);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.telteno.ucf.services.browser.connection.IBrowserSettings");
                    boolean applied = apply();
                    reply.writeNoException();
                    reply.writeInt(applied ? 1 : 0);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.telteno.ucf.services.browser.connection.IBrowserSettings");
                    SafeSearchSetting[] settings = getSettings();
                    reply.writeNoException();
                    // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, telling each element it is being
                    // written as a call's return value.
                    reply.writeTypedArray(settings, 1);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.telteno.ucf.services.browser.connection.IBrowserSettings");
                    IBinder binder = data.readStrongBinder();
                    SettingsCallback callback;
                    // A null binder from the caller reaches registerCallback as a null callback.
                    if (binder == null) {
                        callback = null;
                    } else {
                        IInterface local = binder.queryLocalInterface("com.telteno.ucf.services.browser.connection.IBrowserSettingsCallback");
                        // A same-process caller gets its own object back from queryLocalInterface,
                        // so calls skip marshalling. The instanceof check falls back to a proxy
                        // when the local object is absent or of another type.
                        callback = local instanceof SettingsCallback ? (SettingsCallback) local : new SettingsCallback.Stub.Proxy(binder);
                    }
                    registerCallback(callback);
                    reply.writeNoException();
                    return true;
                }
                case 1598968902: // IBinder.INTERFACE_TRANSACTION
                    reply.writeString("com.telteno.ucf.services.browser.connection.IBrowserSettings");
                    return true;
                default:
                    // Unknown codes go to Binder's default handling, which returns false for them.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        public static final class Proxy implements SettingsInterface {
            private IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean isEnabled() {
                // Both parcels come from a pool and must be recycled on every path; here the
                // success path and the catch each do it explicitly.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.telteno.ucf.services.browser.connection.IBrowserSettings");
                    // Flags 0 make the call synchronous, blocking until the service writes its
                    // reply.
                    remote.transact(1, data, reply, 0);
                    // readException rethrows an exception the service reported in the reply.
                    // Otherwise it consumes the marker from writeNoException, so readInt then sees
                    // the boolean.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    boolean enabled = result;
                    reply.recycle();
                    data.recycle();
                    return enabled;
                } catch (Throwable th) {
                    reply.recycle();
                    data.recycle();
                    // RemoteException is not declared by this method, so it is rethrown unchecked
                    throw rethrow(th);
                }
            }

            @Override
            public final boolean apply() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("com.telteno.ucf.services.browser.connection.IBrowserSettings");
                    // Unlike isEnabled, this method declares RemoteException and lets it
                    // propagate, with recycling done in finally.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    boolean applied = result;
                    return applied;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final SafeSearchSetting[] getSettings() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.ucf.services.browser.connection.IBrowserSettings");
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    // Returns null when the service wrote a null array.
                    return reply.createTypedArray(SafeSearchSetting.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void registerCallback(SettingsCallback cb) {
                try {
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.telteno.ucf.services.browser.connection.IBrowserSettings");
                        // A null callback is sent as a null binder, which Stub passes on as null.
                        data.writeStrongBinder(cb != null ? cb.asBinder() : null);
                        // Synchronous, unlike the one-way SettingsCallback call: this waits until
                        // the service has run registerCallback.
                        remote.transact(4, data, reply, 0);
                        reply.readException();
                    } finally {
                        reply.recycle();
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
