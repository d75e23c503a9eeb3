/*
 * Marshals calls to a remote in-app billing interface over a binder. Each method takes a request
 * parcel from RemoteServiceProxy.obtainParcel, which already holds the interface token. It writes
 * an int and then its strings, bundles or list in a fixed order, and sends the parcel with
 * transact under its own code; transact recycles the request. Methods with a result read an int or
 * a Bundle from the returned reply and then recycle the reply themselves. The write order and the
 * codes are the contract with the remote reader, so changing either makes it misread the call.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class InAppBillingServiceProxy extends RemoteServiceProxy implements InAppBillingService {
	/**
	 * Package-private, so code outside app.core reaches this proxy only through
	 * InAppBillingServiceStub.asInterface, which uses it for binders with no local implementation.
	 */
	InAppBillingServiceProxy(IBinder iBinder) {
		super(iBinder, "com.android.vending.billing.IInAppBillingService");
	}

	// Most calls send a fixed API version instead of the passed one.
	@Override
	public final int isBillingSupported(int i, String str, String str2) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeInt(3);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		// Code 5 selects this method on the remote side. The request parcel is recycled inside
		// transact, so it must not be touched after this line.
		Parcel transact = transact(5, obtainParcel);
		// Read the int before recycling. A recycled parcel goes back to the pool, and the next
		// obtain can overwrite its data.
		int readInt = transact.readInt();
		transact.recycle();
		return readInt;
	}

	@Override
	public final int consumePurchase(int i, String str, String str2, Bundle bundle) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeInt(7);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		// The bundle goes after both strings. The remote side reads fields in exactly this order,
		// so moving it would shift every later read.
		BundleParcelUtils.writeBundle(obtainParcel, bundle);
		Parcel transact = transact(10, obtainParcel);
		int readInt = transact.readInt();
		transact.recycle();
		return readInt;
	}

	@Override
	public final Bundle getBuyIntent(int i, String str, String str2, String str3, Bundle bundle) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeInt(9);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		obtainParcel.writeString(str3);
		BundleParcelUtils.writeBundle(obtainParcel, bundle);
		Parcel transact = transact(11, obtainParcel);
		// The reply is unmarshalled with Bundle.CREATOR while the parcel is still live, and only
		// then recycled.
		Bundle bundle2 = BundleParcelUtils.readBundle(transact, Bundle.CREATOR);
		transact.recycle();
		return bundle2;
	}

	@Override
	public final Bundle getPurchases(int i, String str, String str2, Bundle bundle) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeInt(9);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		BundleParcelUtils.writeBundle(obtainParcel, bundle);
		Parcel transact = transact(12, obtainParcel);
		Bundle bundle2 = BundleParcelUtils.readBundle(transact, Bundle.CREATOR);
		transact.recycle();
		return bundle2;
	}

	@Override
	public final int cancelNotification(int i, String str, String str2) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// Unlike most methods here, this one sends the caller's int unchanged, so its value
		// reaches the remote side.
		obtainParcel.writeInt(i);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		Parcel transact = transact(1, obtainParcel);
		int readInt = transact.readInt();
		transact.recycle();
		return readInt;
	}

	@Override
	public final Bundle getSkuDetails(int i, String str, String str2, Bundle bundle) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeInt(3);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		BundleParcelUtils.writeBundle(obtainParcel, bundle);
		Parcel transact = transact(2, obtainParcel);
		Bundle bundle2 = BundleParcelUtils.readBundle(transact, Bundle.CREATOR);
		transact.recycle();
		return bundle2;
	}

	@Override
	public final Bundle getBuyIntentToReplaceSkus(int i, String str, String str2, Bundle bundle, Bundle bundle2) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// Two bundles follow the strings in argument order, bundle then bundle2; swapping them
		// would hand each one to the other's reader. Code 901 lies well outside the small codes
		// the other methods use.
		obtainParcel.writeInt(10);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		BundleParcelUtils.writeBundle(obtainParcel, bundle);
		BundleParcelUtils.writeBundle(obtainParcel, bundle2);
		Parcel transact = transact(901, obtainParcel);
		Bundle bundle3 = BundleParcelUtils.readBundle(transact, Bundle.CREATOR);
		transact.recycle();
		return bundle3;
	}

	@Override
	public final Bundle getPurchaseHistory(int i, String str, String str2, Bundle bundle) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeInt(9);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		BundleParcelUtils.writeBundle(obtainParcel, bundle);
		// Same layout as getPurchases (9, two strings, a bundle), sent under code 902 instead of
		// 12. The code alone tells the two requests apart.
		Parcel transact = transact(902, obtainParcel);
		Bundle bundle2 = BundleParcelUtils.readBundle(transact, Bundle.CREATOR);
		transact.recycle();
		return bundle2;
	}

	@Override
	public final Bundle getPurchaseHistoryPage(int i, String str, String str2, String str3) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeInt(3);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		obtainParcel.writeString(str3);
		Parcel transact = transact(4, obtainParcel);
		Bundle bundle = BundleParcelUtils.readBundle(transact, Bundle.CREATOR);
		transact.recycle();
		return bundle;
	}

	@Override
	public final Bundle getPurchaseDetails(int i, String str, String str2, String str3, String str4, Bundle bundle) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// The caller's int is forwarded here too. Four string slots come before the bundle, so the
		// bundle is read fifth after the int.
		obtainParcel.writeInt(i);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		obtainParcel.writeString(str3);
		obtainParcel.writeString(null);
		BundleParcelUtils.writeBundle(obtainParcel, bundle);
		Parcel transact = transact(8, obtainParcel);
		Bundle bundle2 = BundleParcelUtils.readBundle(transact, Bundle.CREATOR);
		transact.recycle();
		return bundle2;
	}

	@Override
	public final Bundle getSubscriptionInfo(int i, String str, String str2, String str3, String str4) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeInt(3);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		obtainParcel.writeString(str3);
		obtainParcel.writeString(null);
		Parcel transact = transact(3, obtainParcel);
		Bundle bundle = BundleParcelUtils.readBundle(transact, Bundle.CREATOR);
		transact.recycle();
		return bundle;
	}

	@Override
	public final Bundle getSkuDetailsList(int i, String str, List<String> list, String str2, String str3, String str4) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeInt(5);
		obtainParcel.writeString(str);
		// writeStringList records the list size and then each entry. A null list is sent as a size
		// of -1 rather than failing here.
		obtainParcel.writeStringList(list);
		obtainParcel.writeString(str2);
		// the item type sent is always "subs"
		obtainParcel.writeString("subs");
		obtainParcel.writeString(null);
		Parcel transact = transact(7, obtainParcel);
		Bundle bundle = BundleParcelUtils.readBundle(transact, Bundle.CREATOR);
		transact.recycle();
		return bundle;
	}
}
