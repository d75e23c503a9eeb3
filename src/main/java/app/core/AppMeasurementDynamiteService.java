package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The measurement service's dynamite binder interface (AppMeasurementDynamiteServiceProxy is its
 * client side).
 */
public interface AppMeasurementDynamiteService extends IInterface {
    void initialize(IObjectWrapper clientInterface, zzae initParams, long j) throws RemoteException;

    void logEvent(String str, String str2, Bundle bundle, boolean z, boolean z2, long j) throws RemoteException;

    void logEventAndReceive(String str, String str2, Bundle bundle, BundleReceiver bundleReceiver, long j) throws RemoteException;

    void setUserProperty(String str, String str2, IObjectWrapper clientInterface, boolean z, long j) throws RemoteException;

    void getUserProperties(String str, String str2, boolean z, BundleReceiver bundleReceiver) throws RemoteException;

    void getMaxUserProperties(String str, BundleReceiver bundleReceiver) throws RemoteException;

    void setUserId(String str, long j) throws RemoteException;

    void setDefaultEventParameters(Bundle bundle, long j) throws RemoteException;

    void clearConditionalUserProperty(String str, String str2, Bundle bundle) throws RemoteException;

    void getConditionalUserProperties(String str, String str2, BundleReceiver bundleReceiver) throws RemoteException;

    void setMeasurementEnabled(boolean z, long j) throws RemoteException;

    void setMinimumSessionDuration(long j) throws RemoteException;

    void setSessionTimeoutDuration(long j) throws RemoteException;

    void resetAnalyticsData(long j) throws RemoteException;

    void setCurrentScreen(IObjectWrapper clientInterface, String str, String str2, long j) throws RemoteException;

    void registerOnMeasurementEventListener(BundleReceiver bundleReceiver) throws RemoteException;

    void unregisterOnMeasurementEventListener(BundleReceiver bundleReceiver) throws RemoteException;

    void setEventInterceptor(ParcelableCallback parcelableCallback) throws RemoteException;

    void setInstanceIdProvider(BundleReceiver bundleReceiver) throws RemoteException;

    void getAppInstanceId(BundleReceiver bundleReceiver) throws RemoteException;

    void getCachedAppInstanceId(BundleReceiver bundleReceiver) throws RemoteException;

    void getGmpAppId(BundleReceiver bundleReceiver) throws RemoteException;

    void beginAdUnitExposure(String str, long j) throws RemoteException;

    void endAdUnitExposure(String str, long j) throws RemoteException;

    void setCurrentScreenId(IObjectWrapper clientInterface, long j) throws RemoteException;

    void setSessionId(IObjectWrapper clientInterface, long j) throws RemoteException;

    void performAction(IObjectWrapper clientInterface, Bundle bundle, long j) throws RemoteException;

    void getTimeOffset(IObjectWrapper clientInterface, long j) throws RemoteException;

    void getLongTimestamp(IObjectWrapper clientInterface, long j) throws RemoteException;

    void setConsentState(IObjectWrapper clientInterface, long j) throws RemoteException;

    void setListener(IObjectWrapper clientInterface, BundleReceiver bundleReceiver, long j) throws RemoteException;

    void registerReceiver(Bundle bundle, BundleReceiver bundleReceiver, long j) throws RemoteException;

    void onEvent(int i, String str, IObjectWrapper clientInterface, IObjectWrapper clientInterface2, IObjectWrapper clientInterface3) throws RemoteException;

    void registerScreenObserver(RemoteResultCallback resultBundleReceiver) throws RemoteException;

    void unregisterScreenObserver(RemoteResultCallback resultBundleReceiver) throws RemoteException;

    void getSessionToken(RemoteResultCallback resultBundleReceiver) throws RemoteException;

    void setEventParams(Map map) throws RemoteException;

    void setSubscriptionLevel(BundleReceiver bundleReceiver, int i) throws RemoteException;

    void setAnalyticsEnabled(boolean z) throws RemoteException;

    void getAnalyticsSessionId(BundleReceiver bundleReceiver) throws RemoteException;

    void setDefaultParameters(Bundle bundle) throws RemoteException;

    void setTimeoutMillis(long j) throws RemoteException;

    void setConsentDefaults(Bundle bundle, long j) throws RemoteException;

    void setGlobalParameters(Bundle bundle, long j) throws RemoteException;
}
