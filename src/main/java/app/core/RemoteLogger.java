/*
 * Defines a one-method Binder interface for passing log lines between processes. The stub on the
 * receiving side turns transaction code 1 into a call to log. The proxy on the calling side packs
 * the same arguments into a Parcel. Both sides must use the same descriptor string and handle
 * priority, tag and message in that order.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteLogger extends IInterface {
    void log(int priority, String tag, String msg) throws RemoteException;

    public abstract static class RemoteLoggerStub extends Binder implements RemoteLogger {
        public RemoteLoggerStub() {
            this.attachInterface(this, "com.telteno.ufo.ILogger");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.telteno.ufo.ILogger";
            boolean handled = true;
            String interfaceName;
            // Code 1 is log. INTERFACE_TRANSACTION answers with the descriptor so a client can
            // check what it bound to. Any other code gets Binder's default handling.
            if (code != 1) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    interfaceName = "com.telteno.ufo.ILogger";
                    reply.writeString(interfaceName);
                    return handled;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            } else {
                // Throws SecurityException if the caller wrote a different interface token, before
                // any argument is read.
                data.enforceInterface(descriptor);
                int priority = data.readInt();
                String tag = data.readString();
                String message = data.readString();
                this.log(priority, tag, message);
                return handled;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public abstract void log(int priority, String tag, String msg);

        static final class RemoteLoggerProxy implements RemoteLogger {
            private IBinder remote;
            private static RemoteLogger sDefaultImpl;

            RemoteLoggerProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final void log(int priority, String tag, String msg) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.telteno.ufo.ILogger");
                    _data.writeInt(priority);
                    _data.writeString(tag);
                    _data.writeString(msg);
                    // Flag 1 is FLAG_ONEWAY, so the call returns without waiting and no reply
                    // Parcel is needed. If transact returns false, the call goes to sDefaultImpl
                    // when one is set.
                    boolean _status = this.remote.transact(1, _data, null, 1);
                    if (!_status && sDefaultImpl != null) {
                        sDefaultImpl.log(priority, tag, msg);
                    }
                } finally {
                    // The request Parcel comes from a pool and is returned here even when transact
                    // throws.
                    _data.recycle();
                }

            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
