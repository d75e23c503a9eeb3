/*
 * Hands a ready-built JSON body to the auth layer unchanged, paired with a fixed token name.
 */
package app.core;

import org.json.JSONObject;

final class TelemetryRequest implements AuthManager2.AuthParams {

    private JSONObject body;

    TelemetryRequest(JSONObject body) {
        this.body = body;
    }

    @Override
    public final JSONObject toJson() {
        return this.body;
    }

    @Override
    public final String getToken() {
        return "telemetry_ultralight_android";
    }
}
