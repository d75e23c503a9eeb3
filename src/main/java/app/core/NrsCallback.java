/*
 * Defines a Binder callback with one one-way call that delivers an optional OrspNrsTuple and a
 * string array across processes. Stub decodes incoming transaction 1 and hands the fields to the
 * implementation. Proxy encodes the same fields in the same order and sends them without waiting
 * for a reply. Both sides identify the interface by the same descriptor string.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.spapi.OrspNrsTuple;

public interface NrsCallback extends IInterface {
    void QueryNrsResponseReceived(OrspNrsTuple tuple, String[] values);

    public abstract class Stub extends Binder implements NrsCallback {
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: {
                    data.enforceInterface("com.telteno.spapi.IOrspNrsCallback");
                    // A leading int marks whether a tuple follows: nonzero means a parceled tuple
                    // comes next, zero means null. The string array is read after it, the same
                    // order Proxy writes.
                    QueryNrsResponseReceived(
                            data.readInt()!=0? OrspNrsTuple.CREATOR.createFromParcel(data) :null
                            ,data.createStringArray());
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString("com.telteno.spapi.IOrspNrsCallback");
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public Stub() {
            attachInterface(this, "com.telteno.spapi.IOrspNrsCallback");
        }

        /**
         * Package-private so OrspInterface's Stub can wrap a remote callback binder in it
         * directly.
         */
        static final class Proxy implements NrsCallback {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final void QueryNrsResponseReceived(OrspNrsTuple tuple, String[] values) {
                try {
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.telteno.spapi.IOrspNrsCallback");
                        if(tuple!=null){
                            data.writeInt(1);
                            tuple.writeToParcel(data, 0);
                        }else
                        {
                            data.writeInt(0);
                        }
                        data.writeStringArray(values);
                        // Flag 1 is FLAG_ONEWAY and no reply parcel is passed, so this returns
                        // without waiting for the receiver to run.
                        this.remote.transact(1, data, null, 1);
                    } finally {
                        data.recycle();
                    }
                } catch (final Throwable thrown) {
                    // The original throwable propagates unchanged, so a RemoteException from
                    // transact reaches the caller even though this method declares none.
                    throw rethrow(thrown);
                }
            }

            // Rethrows any throwable, checked or not, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                // The cast to T is erased and never checked, so no ClassCastException occurs and
                // the method always throws rather than returns.
                throw (T) thrown;
            }
        }
    }
}
