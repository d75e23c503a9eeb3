/*
 * Callback contract through which a remote measurement service delivers a Bundle result.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleReceiver extends IInterface {
	void onBundle(Bundle bundle) throws RemoteException;
}
