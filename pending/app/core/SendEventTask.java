/*
 * Delivers an event to the measurement service, either through the connector's queued-data send or
 * by a direct remote call, depending on dispatchOnly. Without a service, the event is discarded
 * and the service is not marked used.
 */
package app.core;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzn;

final class SendEventTask implements Runnable {
    private final MeasurementConnector connector;
    private final boolean dispatchOnly;
    private final boolean clearEvent;
    private final zzaq event;
    private final zzn metadata;
    private final String origin;

    SendEventTask(MeasurementConnector connector, boolean dispatchOnly, boolean clearEvent, zzaq event,
                  zzn metadata, String str) {
        this.connector = connector;
        this.dispatchOnly = dispatchOnly;
        this.clearEvent = clearEvent;
        this.event = event;
        this.metadata = metadata;
        this.origin = str;
    }

    @Override
    public final void run() {
        MeasurementService service = MeasurementConnector.getService(connector);
        if (service == null) {
            connector.getLog().error()
                    .log("Discarding data. Failed to send event to service");
            return;
        }
        if (dispatchOnly) {
            // When clearEvent is true, null is passed in place of the event, so this event itself
            // is not handed to sendQueuedData.
            connector.sendQueuedData(service, clearEvent ? null : event, metadata);
        } else {
            try {
                // A null or empty origin selects the metadata-based call; otherwise the origin and
                // the log tag are sent and the metadata is not used.
                if (TextUtils.isEmpty(origin)) {
                    service.sendEvent(event, metadata);
                } else {
                    service.sendEventFromOrigin(event, origin, connector.getLog().getLogTag());
                }
            } catch (RemoteException e) {
                connector.getLog().error()
                        .logWithArg("Failed to send event to the service", e);
            }
        }
        // Also runs after a remote failure, because the catch only logs.
        connector.markServiceUsed();
    }

}
