/*
 * Converts a binder into an InAppBillingService. Null gives null, and a same-process object that
 * already implements the interface is returned as is; any other binder is wrapped in an
 * InAppBillingServiceProxy.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppBillingServiceStub extends BinderStubBase implements InAppBillingService {
	public static InAppBillingService asInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}
		IInterface queryLocalInterface = iBinder.queryLocalInterface("com.android.vending.billing.IInAppBillingService");
		if (queryLocalInterface instanceof InAppBillingService) {
			return (InAppBillingService) queryLocalInterface;
		}
		return new InAppBillingServiceProxy(iBinder);
	}
}
