/*
 * Asks the measurement service to reset its data for the given metadata, and logs an error instead
 * when no service is available.
 */
package app.core;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

final class ResetDataTask implements Runnable {
    private final MeasurementConnector connector;
    private final zzn metadata;

    ResetDataTask(MeasurementConnector connector, zzn metadata) {
        this.connector = connector;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementConnector.getService(connector);
        if (service == null) {
            connector.getLog().error()
                    .log("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            service.resetData(metadata);
        } catch (RemoteException e) {
            connector.getLog().error()
                    .logWithArg("Failed to reset data on the service: remote exception", e);
        }
        // Also reached after a remote failure, since the catch only logs; only a missing service
        // skips this.
        connector.markServiceUsed();
    }
}
