/*
 * Contract for sending one TelemetryData payload and getting back a Task<Void> for the result.
 */
package app.core;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.Task;

public interface TelemetryApi {
    Task<Void> sendData(TelemetryData data);
}
