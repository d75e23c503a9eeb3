/*
 * Factory registered in TelemetryClient's Api that creates a TelemetryClientImpl and passes each
 * argument through unchanged.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

final class TelemetryClientBuilder extends Api.ClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ApiClientSettings clientSettings, Object apiKey, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options object is cast to ApiKey, so any other type fails here with a
        // ClassCastException.
        return new TelemetryClientImpl(context, looper, clientSettings, (ApiKey) apiKey, connectionCallbacks, onConnectionFailedListener);
    }
}
