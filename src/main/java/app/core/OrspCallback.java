/*
 * Carries arrays of OrspTuple across a Binder boundary under the descriptor
 * "com.telteno.spapi.IOrspCallback". The stub takes transaction 1, unpacks the typed array and
 * calls onTuplesReceived, while the proxy packs the array and sends the same code one-way.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteno.spapi.OrspTuple;

public interface OrspCallback extends IInterface {
	void onTuplesReceived(OrspTuple[] array) throws RemoteException;

	abstract static class OrspCallbackStub extends Binder implements OrspCallback {
		public OrspCallbackStub() {
			this.attachInterface(this, "com.telteno.spapi.IOrspCallback");
		}

		@Override
		public boolean onTransact(final int n, final Parcel parcel, final Parcel reply, final int n2)
				throws RemoteException {
			boolean b = true;
			switch (n) {
			default:
				b = super.onTransact(n, parcel, reply, n2);
				break;
			// 1598968902 is IBinder.INTERFACE_TRANSACTION, so the reply carries the descriptor and
			// lets callers check which interface this binder implements.
			case 1598968902:
				reply.writeString("com.telteno.spapi.IOrspCallback");
				break;
			case 1:
				// enforceInterface rejects any parcel whose leading token differs from the one the
				// proxy writes first.
				parcel.enforceInterface("com.telteno.spapi.IOrspCallback");
				this.onTuplesReceived(parcel.createTypedArray(OrspTuple.CREATOR));
				break;
			}
			return b;
		}

		static final class OrspCallbackProxy implements OrspCallback {
			private IBinder mRemote;

			OrspCallbackProxy(final IBinder mRemote) {
				super();
				this.mRemote = mRemote;
			}

			@Override
			public final IBinder asBinder() {
				return this.mRemote;
			}

			@Override
			public final void onTuplesReceived(final OrspTuple[] array) throws RemoteException {
				final Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.telteno.spapi.IOrspCallback");
					data.writeTypedArray(array, 0);
					this.mRemote.transact(1, data, null, 1);
				} finally {
					data.recycle();
				}
			}
		}
	}
}
