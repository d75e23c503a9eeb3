/*
 * Carries progress and result notifications for a DNS check across Binder process boundaries.
 * Callers hold the interface and, through asInterface, get either the local Stub or a Proxy
 * wrapping a remote binder. The Proxy writes each call's arguments into a Parcel and sends it
 * one-way under a fixed transaction code. On the receiving side, Stub.onTransact reads the
 * arguments back in the same order and dispatches them to the abstract onTick or onResult.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DnsCheckStatusCallback extends android.os.IInterface {
    /**
     * Sent as transaction 2; Proxy writes status, detailedStatus and secondsFromInitiation in that
     * order, and Stub reads them back in that same order.
     */
    void onResult(int status, int detailedStatus, long secondsFromInitiation)
            throws android.os.RemoteException;

    /**
     * Sent as transaction 1 with a single long argument.
     */
    void onTick(long secondsFromInitiation) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements app.core.DnsCheckStatusCallback {
        /**
         * Both sides rely on these codes: Proxy passes them to transact, and onTransact switches
         * on them, so changing one value breaks delivery between processes.
         */
        static final int TRANSACTION_onTick = 1;
        static final int TRANSACTION_onResult = 2;

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface find this object when the
            // caller is in the same process.
            this.attachInterface(this, "com.telteno.ufo.IDNSCheckStatusCallback");
        }

        /**
         * Cast an IBinder object into an DnsCheckStatusCallback interface,
         * generating a proxy if needed.
         */
        public static app.core.DnsCheckStatusCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result means the binder lives in this process, so it is used directly
            // without parceling; otherwise a Proxy forwards calls over the binder.
            IInterface iin = binder.queryLocalInterface("com.telteno.ufo.IDNSCheckStatusCallback");
            if (iin != null && iin instanceof app.core.DnsCheckStatusCallback) {
                return (app.core.DnsCheckStatusCallback) iin;
            }
            return new app.core.DnsCheckStatusCallback.Stub.Proxy(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers a descriptor query by writing the same descriptor string that Proxy
                    // puts at the head of each call.
                    reply.writeString("com.telteno.ufo.IDNSCheckStatusCallback");
                    return true;
                }
                case TRANSACTION_onTick: {
                    // Checks the token written by writeInterfaceToken; a mismatch throws
                    // SecurityException before any argument is read.
                    data.enforceInterface("com.telteno.ufo.IDNSCheckStatusCallback");
                    long _secondsCount = data.readLong();
                    onTick(_secondsCount);
                    return true;
                }
                case TRANSACTION_onResult: {
                    data.enforceInterface("com.telteno.ufo.IDNSCheckStatusCallback");
                    int _status = data.readInt();
                    int _detailedStatus = data.readInt();
                    long _secondsFromInitiation = data.readLong();
                    // Nothing is written to reply, since Proxy sends every call one-way.
                    onResult(_status, _detailedStatus, _secondsFromInitiation);
                    return true;
                }
                default: {
                    // Codes not handled above are passed to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        @Override
        public abstract void onTick(long secondsFromInitiation);

        @Override
        public abstract void onResult(int status, int detailedStatus, long secondsFromInitiation);

        static final class Proxy implements app.core.DnsCheckStatusCallback {
            /**
             * Static, so it is shared by every Proxy; when set, it takes the call whenever
             * transact returns false.
             */
            private static app.core.DnsCheckStatusCallback defaultImpl;
            private android.os.IBinder remote;
            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public final void onResult(int status, int detailedStatus, long secondsFromInitiation) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IDNSCheckStatusCallback");
                    _data.writeInt(status);
                    _data.writeInt(detailedStatus);
                    _data.writeLong(secondsFromInitiation);
                    // FLAG_ONEWAY means the caller does not wait for the remote method to run,
                    // which is why no reply parcel is passed.
                    boolean _status = remote.transact(Stub.TRANSACTION_onResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && defaultImpl != null) {
                        defaultImpl.onResult(status, detailedStatus, secondsFromInitiation);
                        return;
                    }
                }
                finally {
                    // Runs on every path, including the early return and exceptions, so the
                    // obtained Parcel is always recycled.
                    _data.recycle();
                }
            }

            @Override
            public final void onTick(long secondsFromInitiation) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.telteno.ufo.IDNSCheckStatusCallback");
                    _data.writeLong(secondsFromInitiation);
                    boolean _status = remote.transact(Stub.TRANSACTION_onTick, _data, null, android.os.IBinder.FLAG_ONEWAY);
                    if (!_status && defaultImpl != null) {
                        defaultImpl.onTick(secondsFromInitiation);
                        return;
                    }
                }
                finally {
                    _data.recycle();
                }
            }
        }
    }
}
