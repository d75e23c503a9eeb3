/*
 * Reads attribution parameters from a stored referrer query string and from launcher preferences,
 * and holds the collaborators that ReferrerSetupCallback uses. getReferrerValue fetches the
 * REFERRER string from the settings, splits it into key/value pairs with parseQuery and returns
 * the requested one. The instance fields are set once in the constructor and are read by
 * ReferrerSetupCallback, which writes the referrer into the same settings that getReferrerValue
 * reads. decode transforms a char array and advances the shared static counters flowState and
 * flowStep on every call that has input.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.BehaviorSubject;

final class InstallReferrerHelper {
    // Key used by the string decoder
    private static long cipherKey = 466659799658907185L;
    // Counters driving the decoder's branch selection
    static int flowState = 1;
    static int flowStep;

    final TelemetryReporter telemetryReporter;
    final AttributionSettings settings;
    final BehaviorSubject<Result<Boolean>> resultSubject;
    final Boolean enabled;

    InstallReferrerHelper(TelemetryReporter telemetryReporter, AttributionSettings attributionSettings, BehaviorSubject<Result<Boolean>> resultSubject, Boolean enabled) {
        this.telemetryReporter = telemetryReporter;
        this.settings = attributionSettings;
        this.resultSubject = resultSubject;
        this.enabled = enabled;
    }

    /**
     * Returns null when no referrer is stored or when the name is not one of the kept keys; for
     * example, a stored "utm_source=play&utm_medium=cpc" with paramName "utm_medium" yields "cpc".
     */
    public final String getReferrerValue(String paramName) {
        String query = this.settings.getString(AttributionSettings.Key.REFERRER);
        int size = (TextUtils.isEmpty(query) ? 1 : 0);
        if (size != 0) {
            return null;
        } else {
            Map<String, String> map = parseQuery(query);
            return map.get(paramName);
        }
    }

    /**
     * Reads the preference file named by the package name followed by "FSLauncherPrefs", and
     * returns the empty string when the promo key is absent.
     */
    static String getPromoId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                context.getPackageName() + "FSLauncherPrefs", Context.MODE_PRIVATE);
        return sharedPreferences.getString("FSLauncherPromoIdKey", "");
    }

    private static Map<String, String> parseQuery(String query) {
        HashMap<String, String> params = new HashMap<>();
        if(query != null && query.length() > 0) {
            String[] pairs = query.split("&");
            int count = pairs.length;

            for(int index = 0; index < count; ++index) {
                String[] pair = pairs[index].split("=");
                // A piece without exactly one "=" is skipped, so "a=b=c" or "flag" adds nothing,
                // and a later duplicate key overwrites an earlier one.
                if(pair.length == 2) {
                    String key = pair[0];
                    // Only the listed UTM keys and an empty key are stored in the map; every other
                    // key is dropped.
                    if("utm_source".equals(key) || "utm_medium".equals(key) || "".equals(key) || "utm_content".equals(key) || "utm_campaign".equals(key)) {
                        params.put(key, pair[1]);
                    } else {
                        decode(new char[]{}).intern();
                    }
                }
            }
        }

        return params;
    }

    // Decodes an obfuscated string; the first char is the per-string key
    static String decode(char[] encoded) {
        // Empty input returns the empty string before either counter changes.
        if (encoded.length == 0) return "";
        int step = flowStep + 57;
        flowState = step % 128;
        char key;
        char[] decoded;
        int index;
        // The parity of the advanced counter decides whether the key comes from the first or the
        // second char, and where the output index starts.
        if (step % 2 == 0) {
            key = encoded[1];
            decoded = new char[encoded.length - 0];
            index = 0;
        } else {
            key = encoded[0];
            decoded = new char[encoded.length - 1];
            index = 1;
        }
        while (index < encoded.length) {
            int loopStep = flowState + 63;
            flowStep = loopStep % 128;
            if (loopStep % 2 != 0) {
                decoded[index + 1] = (char) (int) ((encoded[index] ^ index >>> key) % cipherKey);
                index += 29;
                continue;
            }
            decoded[index - 1] = (char) (int) (encoded[index] ^ index * key ^ cipherKey);
            index++;
        }
        String result = new String(decoded);
        int endStep = flowStep + 41;
        flowState = endStep % 128;
        return result;
    }

}
