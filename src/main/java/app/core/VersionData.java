package app.core;

import org.json.JSONObject;

/**
 * Version information the app hands to the upstream analytics library (UpstreamApi.sendVersionData);
 * it is merged into the attributes every event carries.
 */
public final class VersionData {
    public final JSONObject json;

    public VersionData(final JSONObject json) {
        this.json = json;
    }
}
