/*
 * Defines a Binder interface of twelve calls together with its marshalling. Stub receives
 * transactions numbered 1 to 12 and unpacks their arguments for the implementing service; Proxy
 * packs the same arguments for a remote binder. Each Proxy method writes the interface token and
 * its arguments, makes a blocking transact, and reads a possible remote exception before the
 * return value. Each Stub case reads the arguments in the same order and writes writeNoException
 * before its result. Callback arguments travel as binders and are turned back into OrspCallback,
 * NrsCallback or SubmitCallback objects on the receiving side.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OrspInterface extends IInterface {
    public abstract class Stub extends Binder implements OrspInterface {
        /**
         * In the same process, queryLocalInterface finds the Stub registered by attachInterface
         * and returns it, so calls run directly without parcels. Otherwise the binder is wrapped
         * in a Proxy. A null binder gives null.
         */
        public static OrspInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface localInterface = binder.queryLocalInterface("com.telteno.spapi.IOrsp");
            // The instanceof test keeps a local object registered under this descriptor but of
            // another type from being cast here; such a binder is proxied instead.
            if ((localInterface != null) && (localInterface instanceof OrspInterface)) {
                return ((OrspInterface) localInterface);
            }

            return new OrspInterface.Stub.Proxy(binder);
        }

        public Stub() {
            super();
            // Registers this object under the descriptor so queryLocalInterface with that string,
            // as in asInterface, returns this object itself.
            this.attachInterface(((IInterface) this), "com.telteno.spapi.IOrsp");
        }

        @Override
        public IBinder asBinder() {
            return ((IBinder) this);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    // enforceInterface rejects a parcel whose leading token is not this descriptor
                    // before any argument is read.
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    byte[] buffer = data.createByteArray();
                    int offset = data.readInt();
                    int length = data.readInt();
                    int options = data.readInt();
                    OrspCallback callback = null;
                    IBinder callbackBinder = data.readStrongBinder();
                    // A null binder leaves callback null. A binder living in this process resolves
                    // to its own OrspCallback object; a remote one is wrapped in an
                    // OrspCallbackProxy.
                    if (callbackBinder != null) {
                        IInterface callbackInterface = callbackBinder.queryLocalInterface("com.telteno.spapi.IOrspCallback");
                        callback = callbackInterface != null && callbackInterface instanceof OrspCallback
                                ? (OrspCallback) callbackInterface
                                : new OrspCallback.OrspCallbackStub.OrspCallbackProxy(callbackBinder);
                    }
                    int result = this.scanBuffer(buffer, offset, length, options, callback);
                    // writeNoException goes first because Proxy calls readException before it
                    // reads the int result.
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    long handle = this.getHandle(data.readString());
                    reply.writeNoException();
                    reply.writeLong(handle);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    // setTimeout returns nothing, but the reply still carries the no-exception
                    // marker that Proxy.setTimeout reads.
                    this.setTimeout(data.readLong());
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    long id = data.readLong();
                    String name = data.readString();
                    int mode = data.readInt();
                    // The boolean travels as an int; any nonzero value reads as true, matching the
                    // 1 or 0 that Proxy.scanNrs writes.
                    boolean enabled = data.readInt() != 0 ? true : false;
                    NrsCallback callback = null;
                    IBinder callbackBinder = data.readStrongBinder();
                    // Same resolution as case 1, checked against the NrsCallback descriptor and
                    // falling back to NrsCallback.Stub.Proxy for a remote binder.
                    if (callbackBinder != null) {
                        IInterface callbackInterface = callbackBinder.queryLocalInterface("com.telteno.spapi.IOrspNrsCallback");
                        callback = callbackInterface != null && callbackInterface instanceof NrsCallback
                                ? (NrsCallback) callbackInterface
                                : new NrsCallback.Stub.Proxy(callbackBinder);
                    }
                    int result = this.scanNrs(id, name, mode, enabled, callback);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    String result = this.lookup(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    // Payload is read before key, then the two strings, then the callback binder,
                    // mirroring Proxy.submitWithKeys.
                    byte[] payload = data.createByteArray();
                    byte[] key = data.createByteArray();
                    String name = data.readString();
                    String type = data.readString();
                    SubmitCallback callback = SubmitCallback.SubmitCallbackStub.asInterface(data.readStrongBinder());
                    int result = this.submitWithKeys(payload, key, name, type, callback);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    byte[] payload = data.createByteArray();
                    byte[] key = data.createByteArray();
                    SubmitCallback callback = SubmitCallback.SubmitCallbackStub.asInterface(data.readStrongBinder());
                    int result = this.submitData(payload, key, callback);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 8: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    String path = data.readString();
                    SubmitCallback callback = SubmitCallback.SubmitCallbackStub.asInterface(data.readStrongBinder());
                    int result = this.submit(path, callback);
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    long status = this.getStatus();
                    reply.writeNoException();
                    reply.writeLong(status);
                    return true;
                }
                case 10: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    String version = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(version);
                    return true;
                }
                case 11: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    int result = this.setFlags(data.readInt());
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 12: {
                    data.enforceInterface("com.telteno.spapi.IOrsp");
                    String name = this.getName();
                    reply.writeNoException();
                    reply.writeString(name);
                    return true;
                }
                // Same value as IBinder.INTERFACE_TRANSACTION: answers a descriptor query with the
                // interface name and, unlike the other cases, checks no token and writes no
                // exception marker.
                case 1598968902: {
                    reply.writeString("com.telteno.spapi.IOrsp");
                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Wraps a remote binder. Every method obtains a data and a reply Parcel and sends with
         * flag 0, so the call blocks until the remote side replies. Both parcels are recycled in
         * finally, whether or not the call throws.
         */
        static final class Proxy implements OrspInterface {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final int scanBuffer(byte[] buffer, int offset, int length, int options, OrspCallback callback)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    data.writeByteArray(buffer);
                    data.writeInt(offset);
                    data.writeInt(length);
                    data.writeInt(options);
                    // A null callback is sent as a null binder, which Stub case 1 turns back into
                    // a null OrspCallback.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows an exception the remote side recorded; otherwise
                    // readInt takes the value Stub wrote after writeNoException.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getHandle(String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    data.writeString(name);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final void setTimeout(long timeout) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    // The timeout is sent as a long; Stub case 3 reads it with readLong.
                    data.writeLong(timeout);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int scanNrs(long id, String name, int mode, boolean enabled, NrsCallback callback)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    data.writeLong(id);
                    data.writeString(name);
                    data.writeInt(mode);
                    // Encodes the boolean as 1 or 0, the form Stub case 4 decodes as nonzero for
                    // true.
                    data.writeInt(enabled ? 1 : 0);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String lookup(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    data.writeString(key);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int submitWithKeys(byte[] payload, byte[] key, String name, String type, SubmitCallback callback)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    data.writeByteArray(payload);
                    data.writeByteArray(key);
                    data.writeString(name);
                    data.writeString(type);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 6 must match the submitWithKeys case in Stub.onTransact; the two byte
                    // arrays are written payload first.
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int submitData(byte[] payload, byte[] key, SubmitCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    data.writeByteArray(payload);
                    data.writeByteArray(key);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int submit(String path, SubmitCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    data.writeString(path);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Code 8 routes to the submit case, which reads the path string and then the
                    // callback binder.
                    this.remote.transact(8, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final long getStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                    return reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int setFlags(int flags) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    data.writeInt(flags);
                    // The flags int goes out as written, and the int the service returns comes
                    // back unchanged.
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final String getName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.telteno.spapi.IOrsp");
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Transaction 4; a null callback is sent as a null binder and arrives on the service side as
     * null.
     */
    int scanNrs(long id, String name, int mode, boolean enabled, NrsCallback callback) throws RemoteException;

    /**
     * Transaction 11; returns the service's int reply.
     */
    int setFlags(int flags) throws RemoteException;

    /**
     * Transaction 10; returns the string the service writes.
     */
    String getVersion() throws RemoteException;

    /**
     * Transaction 3; the call still blocks until the service has replied.
     */
    void setTimeout(long timeout) throws RemoteException;

    /**
     * Transaction 1; a null callback arrives on the service side as null.
     */
    int scanBuffer(byte[] buffer, int offset, int length, int options, OrspCallback callback) throws RemoteException;

    /**
     * Transaction 7; payload is sent before key.
     */
    int submitData(byte[] payload, byte[] key, SubmitCallback callback) throws RemoteException;

    /**
     * Transaction 2; returns the long the service writes.
     */
    long getHandle(String name) throws RemoteException;

    /**
     * Transaction 8; the path string is sent before the callback binder.
     */
    int submit(String path, SubmitCallback callback) throws RemoteException;

    /**
     * Transaction 6; payload, key, name and type are sent in that order before the callback
     * binder.
     */
    int submitWithKeys(byte[] payload, byte[] key, String name, String type, SubmitCallback callback) throws RemoteException;

    /**
     * Transaction 9; takes no arguments and returns a long.
     */
    long getStatus() throws RemoteException;

    /**
     * Transaction 5; returns the string the service writes for the key.
     */
    String lookup(String key) throws RemoteException;

    /**
     * Transaction 12; takes no arguments and returns a string.
     */
    String getName() throws RemoteException;
}
