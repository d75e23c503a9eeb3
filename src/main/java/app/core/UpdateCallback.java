/*
 * Defines a Binder callback that carries a single int update result between processes. Stub is the
 * receiving side: onTransact answers interface queries with the descriptor and, for transaction 1,
 * checks the interface token, reads the int and calls onUpdateResult. Proxy is the sending side
 * and writes the same token and int, so both sides must use the same descriptor and transaction
 * code.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UpdateCallback extends IInterface {
            public void onUpdateResult(int result)
                    throws RemoteException;

            public static abstract class Stub extends Binder implements UpdateCallback {
                private static final String DESCRIPTOR = "com.telteno.ucf.provisioning.updater.external.IExtUpdateCallback";
                static final int TRANSACTION_onUpdateResult = 1;

                public Stub() {
                    attachInterface(this, DESCRIPTOR);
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
                        case TRANSACTION_onUpdateResult:
                            // enforceInterface throws a SecurityException if the caller wrote a
                            // different descriptor token.
                            data.enforceInterface(DESCRIPTOR);
                            onUpdateResult(data.readInt());
                            reply.writeNoException();
                            res = true;
                            break;
                        default:
                            // Other codes, including the system's own dump and ping transactions,
                            // go to Binder's default handling.
                            res = super.onTransact(code, data, reply, flags);
                    }
                    return res;

                }


                static final class Proxy implements UpdateCallback {
                    private IBinder mRemote;

                    Proxy(IBinder remote) {
                        this.mRemote = remote;
                    }

                    @Override
                    public final IBinder asBinder() {
                        return this.mRemote;
                    }

                    @Override
                    public final void onUpdateResult(int result)
                            throws RemoteException {
                        Parcel _data = Parcel.obtain();
                        Parcel _reply = Parcel.obtain();
                        try {
                            _data.writeInterfaceToken(DESCRIPTOR);
                            _data.writeInt(result);
                            // Flags 0 makes the call synchronous, and readException rethrows any
                            // exception that the remote side reported.
                            this.mRemote.transact(Stub.TRANSACTION_onUpdateResult, _data, _reply, 0);
                            _reply.readException();
                        } finally {
                            // Both parcels are recycled in finally, so they go back to the pool
                            // even when transact throws.
                            _reply.recycle();
                            _data.recycle();
                        }
                    }
                }
            }
        }
