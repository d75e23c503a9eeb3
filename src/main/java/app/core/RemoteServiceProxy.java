/*
 * Shared base for binder client proxies. obtainParcel starts every request with the interface
 * token. transact sends the request, turns any exception the remote side wrote into a thrown one
 * through readException, and returns the reply for the caller to read and recycle.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
	private final IBinder binder;
	private final String descriptor;

	@Override
	public final IBinder asBinder() {
		return this.binder;
	}

	protected final Parcel obtainParcel() {
		Parcel obtain = Parcel.obtain();
		obtain.writeInterfaceToken(this.descriptor);
		return obtain;
	}

	protected final Parcel transact(int i, Parcel parcel) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		try {
			// Flags 0 makes the call block until the remote side replies. The request is recycled
			// in finally whether or not the call succeeds.
			this.binder.transact(i, parcel, obtain, 0);
			obtain.readException();
			return obtain;
		} catch (RuntimeException e) {
			// Recycling before rethrowing keeps the reply from leaking when readException throws.
			obtain.recycle();
			throw e;
		} finally {
			parcel.recycle();
		}
	}

	protected RemoteServiceProxy(IBinder iBinder, String str) {
		this.binder = iBinder;
		// the passed descriptor is ignored; the billing service one is always used
		this.descriptor = "com.android.vending.billing.IInAppBillingService";
	}
}
