/*
 * Remote-call step used by TelemetryClient.sendData. When run with the connected client and the
 * task's completion source, it passes the stored TelemetryData to the telemetry service and then
 * completes the task.
 */
package app.core;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

final class SendDataCallback implements RemoteCall {

    private final TelemetryData data;

    @Override
    public final void accept(Object o, Object o2) {
        TelemetryData telemetryData = this.data;
        TelemetryClientImpl telemetryClientImpl = (TelemetryClientImpl) o;
        TaskCompletionSource<Void> completionSource = (TaskCompletionSource) o2;
        int version = TelemetryClient.VERSION;
        ((ITelemetryService) telemetryClientImpl.getService()).writeTelemetry(telemetryData);
        // Reached only if writeTelemetry returns normally.
        completionSource.setResult(null);
    }

    SendDataCallback(TelemetryData data) {
        this.data = data;
    }
}
