/*
 * Reads per-service settings from a parsed JSON object along allowed_apis, then the api name, then
 * the service name. Each getter catches its own failure and falls back instead of throwing: null
 * for the URL, -1 for the TTL, and the entries collected so far for the parameter map.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiConfig{
    private static char[] table = {};
    private static long mask = 5208537819365392114L;
    private final JSONObject json;

    private ApiConfig(JSONObject jSONObject){
        json = jSONObject;
    }

    /**
     * Parses the whole string here, so text that is not a JSON object fails at construction with
     * JSONException rather than later in a getter.
     */
    public ApiConfig(String str) throws JSONException {
        this(new JSONObject(str));
    }

    public final String getServiceUrl(String api, String service){

            try {
                return json.getJSONObject("allowed_apis").getJSONObject(api).getJSONObject(service).getString("service_url");
            }catch (Exception e){
                decode(21, 0, (char) 43974).intern();
                return null;
            }
    }

    public final long getTtl(String api, String service){

        try {
            // The ttl is read as a string and trimmed before parsing, so " 3600 " gives 3600; a
            // missing key or non-numeric text lands in the catch and yields -1.
            return Long.parseLong(json.getJSONObject("allowed_apis").getJSONObject(api).getJSONObject(service).getString("ttl").trim());
        }catch (Exception e){
            decode(21, 0, (char) 43974).intern();
            return -1L;
        }

    }

    public final Map<String, String> getParams(String api, String service, String uid){
        Map<String, String> linkedHashMap = new HashMap<String, String>();

            try{
                JSONObject jSONObject = json.getJSONObject("allowed_apis").getJSONObject(api).getJSONObject(service).getJSONObject(uid);
                for (Iterator<String> iterator = jSONObject.keys(); iterator.hasNext(); ) {
                    String str = iterator.next();
                    linkedHashMap.put(str, jSONObject.getString(str));
                }
            }catch (JSONException unused){
                decode(21, 0, (char) 43974).intern();
            }

        return linkedHashMap;
    }

    // Rebuilds an obfuscated string by XOR-ing table entries with the position-scaled mask and the seed.
    private static String decode(int length, int offset, char seed) {
        if (table.length == 0) return "";
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (table[offset + i] ^ i * mask ^ seed);
        }
        return new String(chars);
    }
}
