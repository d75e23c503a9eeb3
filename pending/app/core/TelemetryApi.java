package app.core;

import com.google.android.gms.common.internal.TelemetryData;

public interface TelemetryApi {
    /**
     * The outcome is reported through the returned task.
     */
    Task2<Void> sendData(TelemetryData data);
}
