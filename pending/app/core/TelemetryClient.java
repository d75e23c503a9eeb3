/*
 * Client for sending TelemetryData to the ClientTelemetry.API service. sendData packages each
 * payload into a write call that runs SendDataCallback on the client built by
 * TelemetryClientBuilder, and it returns the resulting Task.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<ApiKey> implements TelemetryApi {

    public static final int VERSION;

    private static final Api<ApiKey> API;

    private static final Api.ClientKey<TelemetryClientImpl> CLIENT_KEY;

    private static final Api.ClientBuilder<TelemetryClientImpl, ApiKey> CLIENT_BUILDER;

    static {
        VERSION = 0;
        CLIENT_KEY = new Api.ClientKey<>();
        CLIENT_BUILDER = new TelemetryClientBuilder();
        // CLIENT_KEY and CLIENT_BUILDER are assigned first because the Api constructor receives
        // them.
        API = new Api<>("ClientTelemetry.API", CLIENT_BUILDER, CLIENT_KEY);
    }

    public TelemetryClient(Context context, ApiKey apiKey) {
        super(context, API, apiKey, Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> sendData(TelemetryData data) {
        TaskApiCall.Builder builder = TaskApiCall.newBuilder();
        builder.setFeatures(Features.TELEMETRY);
        // Missing TELEMETRY support is not resolved automatically for this call.
        builder.setAutoResolveMissingFeatures(false);
        builder.setRemoteCall(new SendDataCallback(data));
        return doWrite(builder.build());
    }
}
