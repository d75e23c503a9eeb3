/*
 * Runs on a worker to fetch the app instance id from the measurement service and hand it back
 * through a shared AtomicReference that the caller waits on. The reference is also the lock. run
 * holds it for the whole fetch and notifies in a finally block, so a waiter wakes after a
 * successful fetch, a consent refusal, a missing service or a remote failure. A non-null id is
 * also written to the identity cache and the store.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.atomic.AtomicReference;

final class AppInstanceIdFetcher implements Runnable {
    private final MeasurementConnector connector;
    private final AtomicReference appInstanceIdRef;
    private final zzn metadata;

    AppInstanceIdFetcher(MeasurementConnector connector, AtomicReference idRef, zzn metadata) {
        this.connector = connector;
        this.appInstanceIdRef = idRef;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        // The caller must wait on this same object, and notify wakes only one waiting thread.
        synchronized (appInstanceIdRef) {
            try {
                // Without analytics storage consent the cached id is cleared instead of being fetched
                if (ConsentFeature.isEnabled() && connector.getConfig().isEnabled(MeasurementFlags.CONSENT_CHECK)
                        && !connector.getStore().getConsent().isAnalyticsStorageAllowed()) {
                    connector.getLog().info()
                            .log("Analytics storage consent denied; will not get app instance id");
                    connector.getIdentity().cacheAppInstanceId(null);
                    connector.getStore().appInstanceId.set(null);
                    appInstanceIdRef.set(null);
                    return;
                }
                MeasurementService service = MeasurementConnector.getService(connector);
                // With no service, the reference keeps whatever value it held before, and the
                // waiter is still notified.
                if (service == null) {
                    connector.getLog().error().log("Failed to get app instance id");
                    return;
                }
                appInstanceIdRef.set(service.getAppInstanceId(metadata));
                String appInstanceId = (String) appInstanceIdRef.get();
                // A null id still goes into the reference but leaves the identity cache and the
                // store unchanged.
                if (appInstanceId != null) {
                    connector.getIdentity().cacheAppInstanceId(appInstanceId);
                    connector.getStore().appInstanceId.set(appInstanceId);
                }
                connector.markServiceUsed();
            } catch (RemoteException e) {
                connector.getLog().error().logWithArg("Failed to get app instance id", e);
                return;
            } finally {
                appInstanceIdRef.notify();
            }
            return;
        }
    }

}
