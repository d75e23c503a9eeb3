/*
 * Receiving side of BundleReceiver. Incoming transaction code 1 is unmarshalled into a Bundle and
 * passed to onBundle; any other code returns false, meaning not handled.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends RemoteInterfaceStub implements BundleReceiver {
	public BundleReceiverStub() {
		super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
	}

	@Override
	protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
		if (i != 1) {
			return false;
		}
		onBundle(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
		// Marks the reply as successful, so the caller's readException finds no error and does not
		// throw.
		parcel2.writeNoException();
		return true;
	}
}
