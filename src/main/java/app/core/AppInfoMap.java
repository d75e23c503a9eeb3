package app.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** The installed apps the login page asks for: app name -> the app's JSON, as one JSON object. */
final class AppInfoMap {
    final Map<String, String> entries = new LinkedHashMap<>();

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            try {
                json.put(entry.getKey(), new JSONObject(entry.getValue()));
            } catch (JSONException e) {
                // An entry that is not JSON is left out.
            }
        }
        return json.toString();
    }
}
