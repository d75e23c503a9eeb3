/*
 * Logs the app version, OS fingerprint and display details, records first-use time, app version
 * and API level in shared preferences, then registers a lifecycle callback that counts started
 * activities to tell when the app enters or leaves the foreground. The static foreground flag
 * changes only through the callbacks of a tracker that install has registered, so install must run
 * with the Application before the accessors report anything but false. install reports an API
 * level change to the listener, and each install call builds and registers one tracker. Log tags
 * come from decode, which reads the static encodedData table.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.telteno.vpn.core.openvpn.VpnConsentActivity;

import java.util.Locale;

// Tracks foreground/background transitions and persists first-use metadata.
// Propagates app version and display diagnostics into the AppLogger.
public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Receiver for onForeground, inherited from VpnServiceApi.Callback; onActivityStarted calls it
     * when the started count takes the app out of the background.
     */
    public interface ForegroundCallback extends VpnServiceApi.Callback {}
    /**
     * Told by install when the stored ApiLevel differs from the running SDK_INT, before the new
     * level is saved.
     */
    public interface ApiLevelListener {
        void onApiLevelChanged(int oldLevel, int newLevel);
    }

    // Fallback table for decode() when encodedData is absent.
    private static short[] wideData;

    // Counters whose parity selects between the alternative paths below.
    private static int stepCounter;
    private static int stepState = 1;

    // True once a started activity has brought the app to the foreground.
    private static volatile boolean foreground = false;

    /**
     * Byte table read by decode; when it is null, decode reads wideData instead.
     */
    private static byte[] encodedData = {-27, 30, -18, 13, -15, 25, 24, 26, -6, 59, -25, -56};
    private static int dataOffset = 641483782;
    private static int charBase = -993302178;

    /**
     * Activities started but not yet stopped, not counting VpnConsentActivity; reset to 0 whenever
     * a stop takes it below 1.
     */
    private int startedCount;
    /**
     * Set once by the constructor and called on each transition to foreground.
     */
    private ForegroundCallback callback;

    private static boolean initialized = false;

    public static boolean isInForeground() {
        return foreground;
    }

    public static boolean isForeground() {
        return foreground;
    }

    public static boolean isInitialized() {
        stepCounter = (stepState + 101) % 128;
        return foreground;
    }

    /**
     * Run once at startup with the Application. listener is called without a null check whenever
     * the stored API level differs, so it must be non-null on that path.
     */
    public static void install(Application app, ForegroundCallback callback, ApiLevelListener listener) {
        try {
            // A NameNotFoundException skips the version line, but the
            // fingerprint and display info below are still logged.
            PackageInfo pkgInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            AppLogger.info(decode(-40, (byte) -25, (short) 0).intern(), String.format(Locale.US, "Version %s /%s", pkgInfo.versionName, "release"));
        } catch (PackageManager.NameNotFoundException ex) {
            // unlikely
        }
        AppLogger.info(decode(-40, (byte) -25, (short) 0).intern(), String.format(Locale.US, "OS fingerprint: %s", Build.FINGERPRINT));
        AppLogger.logDisplayInfo(app, decode(-40, (byte) -25, (short) 0).intern());

        // Persist first-run/version info.
        String currentVersionName = versionName(app);
        // FirstUse keeps its default of 0 only until the first install writes wall-clock millis,
        // so a 0 marks the first run.
        SharedPreferences prefs = AppPreferences.getPreferences();
        if (prefs.getLong("FirstUse", 0L) == 0L) {
            int step = stepCounter + 97;
            stepState = step % 128;
            // All three keys go into one apply, so the next launch finds both a version and an API
            // level to compare against.
            prefs.edit().putLong("FirstUse", System.currentTimeMillis())
                    .putString("AppVersion", currentVersionName)
                    .putInt("ApiLevel", Build.VERSION.SDK_INT)
                    .apply();
            if (step % 2 == 0) {
                // Throws NullPointerException on this path.
                ((AppLifecycleTracker) null).superHashCode();
            }
        } else {
            String prevAppVersion = prefs.getString("AppVersion", null);
            // A null current version (package lookup failed) leaves the stored version alone; a
            // changed version is saved and ConfigRevisionSent is removed in the same edit.
            if (currentVersionName != null && !currentVersionName.equals(prevAppVersion)) {
                prefs.edit().putString("AppVersion", currentVersionName)
                        .remove("ConfigRevisionSent").apply();
            }
            int oldApi = prefs.getInt("ApiLevel", 0);
            // Example: stored 30, running 33 calls onApiLevelChanged(30, 33) and then stores 33.
            // The listener runs before the save, so if it throws, 30 stays stored and the change
            // is reported again on the next launch.
            if (oldApi != Build.VERSION.SDK_INT) {
                stepState = (stepCounter + 61) % 128;
                listener.onApiLevelChanged(oldApi, Build.VERSION.SDK_INT);
                prefs.edit().putInt("ApiLevel", Build.VERSION.SDK_INT).apply();
            }
        }

        // Registering after the preference work means lifecycle callbacks only begin once the
        // first-run and version checks are done.
        AppLifecycleTracker tracker = new AppLifecycleTracker(callback);
        app.registerActivityLifecycleCallbacks(tracker);
    }

    /**
     * Private, so install is the only place a tracker is made.
     */
    private AppLifecycleTracker(ForegroundCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityCreated(Activity act, Bundle saved) {
        AppLogger.logVerbose(decode(-40, (byte) -25, (short) 0).intern(), "onActivityCreated: " + act.getLocalClassName());
        if (!initialized) {
            int step = stepState + 37;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                initialized = false;
            } else {
                initialized = true;
            }
            stepCounter = (stepState + 49) % 128;
        }
    }

    @Override
    public void onActivityStarted(Activity act) {
        int step = stepCounter + 15;
        stepState = step % 128;
        // VpnConsentActivity is skipped on both start and stop, so showing it neither changes the
        // count nor toggles foreground state.
        if (act instanceof VpnConsentActivity) return;
        startedCount += 1;
        // Only a start while not in the foreground fires the callback; later starts just raise the
        // count.
        if (startedCount > 0 && !foreground) {
            int next = stepState + 45;
            stepCounter = next % 128;
            String tag;
            if (next % 2 != 0) {
                foreground = false;
                tag = decode(37, (byte) 102, (short) 1);
            } else {
                foreground = true;
                tag = decode(-40, (byte) -25, (short) 0);
            }
            AppLogger.debug(tag.intern(), "brought to foreground");
            callback.onForeground();
        }
    }

    @Override
    public void onActivityResumed(Activity act) {
        stepCounter = (stepState + 53) % 128;
    }

    @Override
    public void onActivityPaused(Activity act) {
        stepCounter = (stepState + 89) % 128;
    }

    @Override
    public void onActivityStopped(Activity act) {
        int step = stepCounter + 115;
        stepState = step % 128;
        if (act instanceof VpnConsentActivity) return;
        startedCount -= 1;
        // Clamping to 0 guards against stops without matching starts. Example: a tracker
        // registered while an activity was already started sees its stop, the count goes to -1,
        // and it is reset to 0 so the next start fires the foreground path.
        if (startedCount <= 0) {
            stepCounter = (stepState + 41) % 128;
            foreground = false;
            startedCount = 0;
            AppLogger.debug(decode(-40, (byte) -25, (short) 0).intern(), "going to background");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity act, Bundle outState) {
        stepState = (stepCounter + 115) % 128;
    }

    @Override
    public void onActivityDestroyed(Activity act) {
        stepCounter = (stepState + 117) % 128;
    }

    /**
     * Returns the stored FirstUse millis; the fallback applies only before install has written
     * that key.
     */
    public static long firstUseTime() {
        int step = stepState + 77;
        stepCounter = step % 128;
        long fallback = step % 2 == 0 ? 0L : 1L;
        return AppPreferences.getPreferences().getLong("FirstUse", fallback);
    }

    /**
     * Returns the package's versionName, or null when the package manager cannot find the package;
     * install then skips updating AppVersion on later runs.
     */
    private static String versionName(Context context) {
        stepCounter = (stepState + 51) % 128;
        String versionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            return null;
        }
        stepState = (stepCounter + 57) % 128;
        return versionName;
    }

    // Decodes a string from encodedData, or from wideData when encodedData is absent.
    private static String decode(int length, byte key, short offset) {
        // Builds the result one char at a time: it appends a base char, then walks the table
        // backwards from pos and, for each further index, adds (entry + offset) XOR key to the
        // running char before appending it.
        StringBuilder builder = new StringBuilder();
        int count = length + 39;
        int start = 0;
        int index = 1;
        int fromTable;
        if (count == -1) {
            stepState = (stepCounter + 23) % 128;
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if ((fromTable ^ 1) != 1) {
            int step = stepCounter;
            stepState = (step + 117) % 128;
            byte[] data = encodedData;
            if (data != null) {
                step += 121;
                stepState = step % 128;
                count = (byte) (step % 2 == 0 ? data[-641483782 % dataOffset] * 39
                        : data[dataOffset - 641483782] + 39);
            } else {
                count = (short) (wideData[dataOffset - 641483782] + 39);
            }
        }
        if (count > 0) {
            int base = dataOffset;
            if (fromTable != 0) {
                start = 1;
            } else {
                stepState = (stepCounter + 77) % 128;
            }
            int pos = -641483782 + count - 2 + base + start;
            char c = (char) (charBase + 993302243);
            builder.append(c);
            for (; index < count; index++) {
                int step = stepCounter + 15;
                stepState = step % 128;
                int nextPos;
                short delta;
                if (step % 2 == 0) {
                    // Throws NullPointerException on this path.
                    ((AppLifecycleTracker) null).superHashCode();
                }
                if (encodedData == null) {
                    nextPos = pos - 1;
                    delta = (short) (wideData[pos] + offset);
                } else {
                    nextPos = pos - 1;
                    delta = (byte) (encodedData[pos] + offset);
                }
                pos = nextPos;
                c += delta ^ key;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
