/*
 * Holds the App Control settings in a SettingsStore4 keyed by AppControlKey. It supplies a default
 * for most keys at construction and adds typed setters and a boolean check over the store's put
 * and get methods. It also turns a char array into a string by running it through CharCipher two
 * characters at a time.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

/**
 * Application Control settings
 */

public final class AppControlSettings extends SettingsStore4<AppControlKey> {

    AppControlSettings(Context context) {
        // The default map covers every key except BEDTIME_NOTIFIED_DATE and
        // DAILY_USE_LIMIT_NOTIFIED_DATE, which get no entry here; SETTINGS_VERSION starts at 1.
        super(context, "", new HashMap<AppControlKey, Object>() {
            {
                put(AppControlKey.SETTINGS_VERSION, 1);
                put(AppControlKey.APPLICATION_CONTROL_ENABLED, Boolean.valueOf(false));
                put(AppControlKey.TIME_LIMITS_ENABLED, Boolean.valueOf(false));
                put(AppControlKey.FORCE_REFRESH_APPS, Boolean.valueOf(false));
                put(AppControlKey.AD_HOC_TIME, Integer.valueOf(0));
                put(AppControlKey.MALFUNCTION_STATUS, Boolean.valueOf(false));
                put(AppControlKey.BLOCK_NEW_APPS, Boolean.valueOf(true));
                put(AppControlKey.HAS_APP_CONTROL_CONSENT, Boolean.valueOf(false));
                put(AppControlKey.APP_CONTROL_BLOCKING_ENABLED, Boolean.valueOf(false));
                put(AppControlKey.SAFE_BROWSER_ENFORCEMENT_ENABLED, Boolean.valueOf(false));
                put(AppControlKey.CHROME_LITE_MODE_SWITCH_RESOURCE_ID, "com.android.chrome:id/switch_widget");
                put(AppControlKey.CHROME_LITE_MODE_SWITCH_RESOURCE_ID_OLD, "com.android.chrome:id/switchWidget");
            }
        });
    }
    /** The names AppDatabaseHelper's upgrade writes with. */
    public final void setInt(AppControlKey key, int value) {
        putInt(key, value);
    }

    public final void setBoolean(AppControlKey key, boolean value) {
        putBoolean(key, value);
    }

    /** Whether the boolean setting is on (PackageAccessController, PackageAccessPolicy). */
    public final boolean isEnabled(AppControlKey key) {
        // Comparing against Boolean.TRUE means anything but a true result, including null, counts
        // as off.
        return Boolean.TRUE.equals(getBoolean(key));
    }

    static String unscramble(char[] scrambled) {
        char [] recovered = new char[scrambled.length];
        char[] pair = new char[2];
        // Steps two characters at a time, so the input length must be even or the read at i + 1
        // runs past the end of the array.
        for (int i = 0; i < scrambled.length; i +=2) {
            pair[0] = scrambled[i];
            pair[1] = scrambled[i + 1];
            // The four fields are passed in the order key1, key4, key3, key2, not in their
            // numbered order.
            CharCipher.apply(pair, key1, key4, key3, key2);
            recovered[i] =  pair[0];
            recovered[i + 1] = pair[1];
        }
        //first character is the length
        return  new String(recovered, 1, recovered[0]);
    }
    private static char key1 = 0xff60;
    private static char key2 = 0xab05;
    private static char key3 = 0x069f;
    private static char key4 = 0x6c8b;

}
