/*
 * Delivers one int result across Binder under the descriptor
 * "com.telteno.spapi.IOrspSubmitCallback". asInterface hands back the local object when the binder
 * lives in this process and otherwise wraps it in a proxy. The proxy writes the token and the int
 * and fires transaction 1 one-way, and the stub checks the token, reads the int and calls
 * SubmitResponseReceived.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SubmitCallback extends IInterface {
	void SubmitResponseReceived(int response) throws RemoteException;

	abstract static class SubmitCallbackStub extends Binder implements SubmitCallback {
		public SubmitCallbackStub() {
			this.attachInterface(this, "com.telteno.spapi.IOrspSubmitCallback");
		}

		/**
		 * A null binder yields null rather than a proxy.
		 */
		public static SubmitCallback asInterface(final IBinder b) {
			SubmitCallback submitCallback;
			if (b == null) {
				submitCallback = null;
			} else {
				final IInterface localInterface = b.queryLocalInterface("com.telteno.spapi.IOrspSubmitCallback");
				if (localInterface != null && localInterface instanceof SubmitCallback) {
					submitCallback = (SubmitCallback) localInterface;
				} else {
					submitCallback = new SubmitCallbackProxy(b);
				}
			}
			return submitCallback;
		}

		@Override
		public boolean onTransact(final int code, final Parcel parcel, final Parcel reply, final int n)
				throws RemoteException {
			boolean b = true;
			switch (code) {
			default:
				b = super.onTransact(code, parcel, reply, n);
				break;
			// This is the descriptor query, and the answer lets remote callers verify the
			// interface.
			case 1598968902:
				reply.writeString("com.telteno.spapi.IOrspSubmitCallback");
				break;
			case 1:
				parcel.enforceInterface("com.telteno.spapi.IOrspSubmitCallback");
				this.SubmitResponseReceived(parcel.readInt());
				break;
			}
			return b;
		}

		static final class SubmitCallbackProxy implements SubmitCallback {
			private IBinder mRemote;

			SubmitCallbackProxy(final IBinder mRemote) {
				super();
				this.mRemote = mRemote;
			}

			@Override
			public final IBinder asBinder() {
				return this.mRemote;
			}

			@Override
			public final void SubmitResponseReceived(final int n) throws RemoteException {
				final Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.telteno.spapi.IOrspSubmitCallback");
					data.writeInt(n);
					// Flag 1 is FLAG_ONEWAY, so transact returns without waiting and no reply
					// parcel is needed, and the finally block recycles the request parcel on every
					// path.
					this.mRemote.transact(1, data, null, 1);
					return;

				} finally {
					data.recycle();
				}
			}
		}
	}
}
