/*
 * Reports an app launch to the measurement service, then records it in the local store and flushes
 * queued data through the same service.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

final class SendAppLaunchTask implements Runnable {
    private final MeasurementConnector connector;
    private final zzn metadata;

    SendAppLaunchTask(MeasurementConnector connector, zzn metadata) {
        this.connector = connector;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementConnector.getService(connector);
        if (service == null) {
            connector.getLog().error()
                    .log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            service.sendAppLaunch(metadata);
            // These steps follow the launch call in order and are skipped if it throws, so a
            // failed launch is not recorded locally and queued data stays unsent.
            connector.getLocalStore().onAppLaunch();
            connector.sendQueuedData(service, null, metadata);
            connector.markServiceUsed();
            return;
        } catch (RemoteException e) {
            connector.getLog().error()
                    .logWithArg("Failed to send app launch to the service", e);
            return;
        }
    }

}
