package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * JSON helpers of the VPN SDK.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Compares JSON values by content: same keys, same elements in the same order. */
    public static final class JsonComparer {
        private JsonComparer() {
        }

        public static boolean equal(JSONArray a, JSONArray b) throws JSONException {
            if (a == b) {
                return true;
            }
            if (a == null || b == null || a.length() != b.length()) {
                return false;
            }
            for (int i = 0; i < a.length(); i++) {
                if (!equalValues(a.get(i), b.get(i))) {
                    return false;
                }
            }
            return true;
        }

        public static boolean equalObjects(JSONObject a, JSONObject b) throws JSONException {
            if (a == b) {
                return true;
            }
            if (a == null || b == null || a.length() != b.length()) {
                return false;
            }
            Iterator<String> keys = a.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (!b.has(key) || !equalValues(a.get(key), b.get(key))) {
                    return false;
                }
            }
            return true;
        }

        public static boolean areEqual(JSONObject a, JSONObject b) throws JSONException {
            return equalObjects(a, b);
        }

        private static boolean equalValues(Object a, Object b) throws JSONException {
            if (a instanceof JSONObject && b instanceof JSONObject) {
                return equalObjects((JSONObject) a, (JSONObject) b);
            }
            if (a instanceof JSONArray && b instanceof JSONArray) {
                return equal((JSONArray) a, (JSONArray) b);
            }
            return a.equals(b);
        }
    }
}
