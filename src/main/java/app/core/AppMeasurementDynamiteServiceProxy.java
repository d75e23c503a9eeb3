/*
 * Client-side proxy for a remote measurement interface. Each method obtains a request parcel from
 * ServiceProxyBase, writes its arguments in a fixed order and passes the parcel to transact with
 * its own code. Every method is void and the reply from transact is not read. Any data the remote
 * side produces can therefore come back only through a callback binder written into the request,
 * such as a BundleReceiver (answered by a BundleReceiverStub's onBundle) or a
 * RemoteResultCallback. Write order and codes form the contract with the remote reader; reordering
 * a write or reusing a code makes it read the wrong fields.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;


import java.util.Map;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class AppMeasurementDynamiteServiceProxy extends ServiceProxyBase implements AppMeasurementDynamiteService {
	/**
	 * Hands the binder and the measurement interface descriptor to ServiceProxyBase.
	 */
	AppMeasurementDynamiteServiceProxy(IBinder iBinder) {
		super(iBinder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
	}

	@Override
	public final void initialize(IObjectWrapper clientInterface, zzae initParams, long j) throws RemoteException {
		// Write order is wrapper, then the zzae parcelable, then the long. The remote reader
		// consumes them in this sequence, so they cannot be reordered.
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		ParcelUtils.writeParcelable(obtainParcel, initParams);
		obtainParcel.writeLong(j);
		transact(1, obtainParcel);
	}

	@Override
	public final void logEvent(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) throws RemoteException {
		// Two strings, a bundle, two booleans and a long, in that order. The booleans are
		// positional, so passing z and z2 swapped cannot be detected on the wire.
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		ParcelUtils.writeParcelable(obtainParcel, bundle);
		ParcelUtils.writeBoolean(obtainParcel, z);
		ParcelUtils.writeBoolean(obtainParcel, z2);
		obtainParcel.writeLong(j);
		transact(2, obtainParcel);
	}

	@Override
	public final void logEventAndReceive(String str, String str2, Bundle bundle, BundleReceiver bundleReceiver, long j) throws RemoteException {
		// Same first three fields as logEvent, but a receiver binder replaces the booleans so the
		// remote side can call back with a Bundle. Code 3 rather than 2 tells the two layouts
		// apart.
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		ParcelUtils.writeParcelable(obtainParcel, bundle);
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		obtainParcel.writeLong(j);
		transact(3, obtainParcel);
	}

	@Override
	public final void setUserProperty(String str, String str2, IObjectWrapper clientInterface, boolean z, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		ParcelUtils.writeBoolean(obtainParcel, z);
		obtainParcel.writeLong(j);
		transact(4, obtainParcel);
	}

	@Override
	public final void getUserProperties(String str, String str2, boolean z, BundleReceiver bundleReceiver) throws RemoteException {
		// The method returns nothing, so any properties can only be delivered through the receiver
		// written into this request.
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		ParcelUtils.writeBoolean(obtainParcel, z);
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(5, obtainParcel);
	}

	@Override
	public final void getMaxUserProperties(String str, BundleReceiver bundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(str);
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(6, obtainParcel);
	}

	@Override
	public final void setUserId(String str, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(str);
		obtainParcel.writeLong(j);
		transact(7, obtainParcel);
	}

	@Override
	public final void setDefaultEventParameters(Bundle bundle, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeParcelable(obtainParcel, bundle);
		obtainParcel.writeLong(j);
		transact(8, obtainParcel);
	}

	@Override
	public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) throws RemoteException {
		// Unlike getConditionalUserProperties (code 10), this request carries no receiver, so no
		// data comes back through a callback.
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		ParcelUtils.writeParcelable(obtainParcel, bundle);
		transact(9, obtainParcel);
	}

	@Override
	public final void getConditionalUserProperties(String str, String str2, BundleReceiver bundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(10, obtainParcel);
	}

	@Override
	public final void setMeasurementEnabled(boolean z, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeBoolean(obtainParcel, z);
		obtainParcel.writeLong(j);
		transact(11, obtainParcel);
	}

	@Override
	public final void setMinimumSessionDuration(long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeLong(j);
		// Codes 12 to 14 each carry a single long. Only the code tells the remote side which
		// operation the value belongs to, so sending it under the wrong code applies it to a
		// different operation.
		transact(12, obtainParcel);
	}

	@Override
	public final void setSessionTimeoutDuration(long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeLong(j);
		transact(13, obtainParcel);
	}

	@Override
	public final void resetAnalyticsData(long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeLong(j);
		transact(14, obtainParcel);
	}

	@Override
	public final void setCurrentScreen(IObjectWrapper clientInterface, String str, String str2, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// The wrapper comes before the two strings here, whereas setUserProperty writes it after
		// them.
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		obtainParcel.writeString(str);
		obtainParcel.writeString(str2);
		obtainParcel.writeLong(j);
		transact(15, obtainParcel);
	}

	@Override
	public final void registerOnMeasurementEventListener(BundleReceiver bundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// Same layout as unregisterOnMeasurementEventListener; only code 16 versus 17 selects
		// adding or removing the receiver.
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(16, obtainParcel);
	}

	@Override
	public final void unregisterOnMeasurementEventListener(BundleReceiver bundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(17, obtainParcel);
	}

	@Override
	public final void setEventInterceptor(ParcelableCallback parcelableCallback) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// Writes a ParcelableCallback rather than a BundleReceiver; the parameter type differs
		// from the neighbouring listener calls, but the layout does not.
		ParcelUtils.writeInterface(obtainParcel, parcelableCallback);
		transact(18, obtainParcel);
	}

	@Override
	public final void setInstanceIdProvider(BundleReceiver bundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(19, obtainParcel);
	}

	@Override
	public final void getAppInstanceId(BundleReceiver bundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// Codes 20 to 22 each send only a receiver. Because the method returns nothing, the
		// requested value can only come back through that callback.
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(20, obtainParcel);
	}

	@Override
	public final void getCachedAppInstanceId(BundleReceiver bundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(21, obtainParcel);
	}

	@Override
	public final void getGmpAppId(BundleReceiver bundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(22, obtainParcel);
	}

	@Override
	public final void beginAdUnitExposure(String str, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// Begin and end (code 24) share the string-then-long layout; only the code marks which one
		// this is.
		obtainParcel.writeString(str);
		obtainParcel.writeLong(j);
		transact(23, obtainParcel);
	}

	@Override
	public final void endAdUnitExposure(String str, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeString(str);
		obtainParcel.writeLong(j);
		transact(24, obtainParcel);
	}

	@Override
	public final void setCurrentScreenId(IObjectWrapper clientInterface, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		obtainParcel.writeLong(j);
		transact(25, obtainParcel);
	}

	@Override
	public final void setSessionId(IObjectWrapper clientInterface, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		obtainParcel.writeLong(j);
		transact(26, obtainParcel);
	}

	@Override
	public final void performAction(IObjectWrapper clientInterface, Bundle bundle, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		ParcelUtils.writeParcelable(obtainParcel, bundle);
		obtainParcel.writeLong(j);
		transact(27, obtainParcel);
	}

	@Override
	public final void getTimeOffset(IObjectWrapper clientInterface, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		obtainParcel.writeLong(j);
		transact(28, obtainParcel);
	}

	@Override
	public final void getLongTimestamp(IObjectWrapper clientInterface, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		obtainParcel.writeLong(j);
		transact(29, obtainParcel);
	}

	@Override
	public final void setConsentState(IObjectWrapper clientInterface, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		obtainParcel.writeLong(j);
		transact(30, obtainParcel);
	}

	@Override
	public final void setListener(IObjectWrapper clientInterface, BundleReceiver bundleReceiver, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// The wrapper is written before the receiver. The remote side reads binder references by
		// position, so the order must match its reader.
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		obtainParcel.writeLong(j);
		transact(31, obtainParcel);
	}

	@Override
	public final void registerReceiver(Bundle bundle, BundleReceiver bundleReceiver, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeParcelable(obtainParcel, bundle);
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		obtainParcel.writeLong(j);
		transact(32, obtainParcel);
	}

	@Override
	public final void onEvent(int i, String str, IObjectWrapper clientInterface, IObjectWrapper clientInterface2, IObjectWrapper clientInterface3) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// The int comes first, then the string and three wrappers in argument order. This is the
		// only request in this class that starts with an int.
		obtainParcel.writeInt(i);
		obtainParcel.writeString(str);
		ParcelUtils.writeInterface(obtainParcel, clientInterface);
		ParcelUtils.writeInterface(obtainParcel, clientInterface2);
		ParcelUtils.writeInterface(obtainParcel, clientInterface3);
		transact(33, obtainParcel);
	}

	@Override
	public final void registerScreenObserver(RemoteResultCallback resultBundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// Codes 34 to 36 take a RemoteResultCallback instead of a BundleReceiver, so their results
		// go through that callback type.
		ParcelUtils.writeInterface(obtainParcel, resultBundleReceiver);
		transact(34, obtainParcel);
	}

	@Override
	public final void unregisterScreenObserver(RemoteResultCallback resultBundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, resultBundleReceiver);
		transact(35, obtainParcel);
	}

	@Override
	public final void getSessionToken(RemoteResultCallback resultBundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, resultBundleReceiver);
		transact(36, obtainParcel);
	}

	@Override
	public final void setEventParams(Map map) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// writeMap marshals each key and value with Parcel's generic value writer. A value of a
		// type Parcel cannot handle makes it throw a RuntimeException before anything is sent.
		obtainParcel.writeMap(map);
		transact(37, obtainParcel);
	}

	@Override
	public final void setSubscriptionLevel(BundleReceiver bundleReceiver, int i) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		// Here the receiver comes before the int, the reverse of onEvent's int-first order.
		obtainParcel.writeInt(i);
		transact(38, obtainParcel);
	}

	@Override
	public final void setAnalyticsEnabled(boolean z) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeBoolean(obtainParcel, z);
		transact(39, obtainParcel);
	}

	@Override
	public final void getAnalyticsSessionId(BundleReceiver bundleReceiver) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeInterface(obtainParcel, bundleReceiver);
		transact(40, obtainParcel);
	}

	@Override
	public final void setDefaultParameters(Bundle bundle) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// Bundle-only body with no trailing long, sent under code 42; setDefaultEventParameters
		// uses code 8 with a long.
		ParcelUtils.writeParcelable(obtainParcel, bundle);
		transact(42, obtainParcel);
	}

	@Override
	public final void setTimeoutMillis(long j) throws RemoteException {
		// Like codes 12 to 14, a lone long whose meaning is fixed only by code 43.
		Parcel obtainParcel = obtainParcel();
		obtainParcel.writeLong(j);
		transact(43, obtainParcel);
	}

	@Override
	public final void setConsentDefaults(Bundle bundle, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		// Codes 44 and 45 share the bundle-then-long layout of setDefaultEventParameters (code 8);
		// the code alone selects the operation.
		ParcelUtils.writeParcelable(obtainParcel, bundle);
		obtainParcel.writeLong(j);
		transact(44, obtainParcel);
	}

	@Override
	public final void setGlobalParameters(Bundle bundle, long j) throws RemoteException {
		Parcel obtainParcel = obtainParcel();
		ParcelUtils.writeParcelable(obtainParcel, bundle);
		obtainParcel.writeLong(j);
		transact(45, obtainParcel);
	}
}
