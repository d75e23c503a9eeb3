/*
 * Sends a user property through the connector's queued-data send on the measurement service, or
 * sends null in its place when clearValue is set.
 */
package app.core;

import com.google.android.gms.measurement.internal.zzku;
import com.google.android.gms.measurement.internal.zzn;

final class SetUserPropertyTask implements Runnable {
    private final MeasurementConnector connector;
    private final boolean clearValue;
    private final zzku property;
    private final zzn metadata;

    SetUserPropertyTask(MeasurementConnector connector, boolean clearValue, zzku property, zzn metadata) {
        this.connector = connector;
        this.clearValue = clearValue;
        this.property = property;
        this.metadata = metadata;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementConnector.getService(connector);
        if (service == null) {
            connector.getLog().error()
                    .log("Discarding data. Failed to set user property");
            return;
        }
        // No RemoteException is caught here, so sendQueuedData declares none, and markServiceUsed
        // follows whenever a service exists.
        connector.sendQueuedData(service, clearValue ? null : property, metadata);
        connector.markServiceUsed();
    }

}
