/*
 * Client side of a Binder interface: builds request parcels tagged with the descriptor and sends
 * them to the remote binder.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VpnServiceProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public VpnServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        // This is the token that the stub's enforceInterface checks.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Always sends transaction code 1 synchronously. data is recycled in every case, and the
     * caller owns the returned reply and must recycle it. readException rethrows any exception the
     * remote side wrote.
     */
    protected final Parcel transactAndRead(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        return reply;
    }
}
