/*
 * Application-wide context wrapper that keeps a single instance and offers static accessors for
 * the VPN controller, preferences, settings, state machine and client status. The constructor runs
 * first. It publishes the instance, moves java.io.tmpdir, wraps the crash handler, updates the
 * security provider, creates the shared preferences holder and seeds four defaults. initServices
 * then wires logging, notifications, lifecycle tracking, the VPN service binding and a time zone
 * receiver. The static accessors read state the constructor creates, so they rely on it having
 * run.
 */
package app.core;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import com.google.android.gms.security.ProviderInstaller;
import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.util.HashSet;
import java.util.Set;

public class VpnApplication extends ContextWrapper {
    private static int index = 1;
    /**
     * Set in the constructor. getInstance, getVpnService, getSettingsListener and
     * getVpnStateHolder read it.
     */
    private static VpnApplication instance;
    private Application application;
    private VpnSettings settings;
    /**
     * Replaced in initServices only when a non-null listener is passed.
     */
    private Analytics.AnalyticsListener settingsListener = new ResultHolder.ResultCallback();
    /**
     * Binder from the bound VPN service; it is null until onServiceConnected runs.
     */
    private OpenVpnService.VpnBinderApi vpnBinder;

    private static char[] cipherTable = new char[0];
    private static int counter;

    public static VpnApplication getInstance() {
        int i = counter + 67;
        index = i % 128;
        VpnApplication result = instance;
        if (i % 2 == 0) {
        }
        return result;
    }

    public VpnApplication(Application application) {
        super(application.getApplicationContext());
        this.application = application;
        // Published before the remaining steps so that code they reach can already use
        // getInstance.
        instance = this;
        // Points the JVM temp directory at the app's private directory from getDir, so
        // File.createTempFile writes there.
        System.setProperty("java.io.tmpdir", getDir("files", MODE_PRIVATE).getPath());
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Keeps the previous handler so that CrashLogHandler can pass crashes on after logging
        // them.
        Thread.setDefaultUncaughtExceptionHandler(new CrashLogHandler(uncaughtExceptionHandler));
        try {
            // Updates the security provider through Play services. A failure is only logged, so
            // startup continues.
            ProviderInstaller.installIfNeeded(this);
        } catch (Exception e) {
            AppLogger.log(decode("").intern(), e.toString());
        }

        // Lazily creates the shared preferences holder that getPreferences, getPreferencesEditor
        // and the settings object use.
        if (ScanDateProvider.Prefs.instance == null) {
            ScanDateProvider.Prefs.instance = new ScanDateProvider.Prefs(this);
        }
        settings = new VpnProtectionSettings(ScanDateProvider.Prefs.instance.preferences);
        // Each default is written only when its key is absent, so values the user changed survive
        // restarts. On first run the kill switch becomes true.
        if (!getPreferences().contains("settings_automatic_killswitch")) {
            int i = (index + 31) % 128;
            counter = i;
            ScanDateProvider.Prefs.instance.preferences.edit().putBoolean("settings_automatic_killswitch", true).apply();
        }

        if (!getPreferences().contains("debug_force_tcp")) {
            int i = (index + 31) % 128;
            counter = i;
            ScanDateProvider.Prefs.instance.preferences.edit().putBoolean("debug_force_tcp", false).apply();
        }

        if (!getPreferences().contains("debug_vpn_protocol_override")) {
            int i = (index + 31) % 128;
            counter = i;
            ScanDateProvider.Prefs.instance.preferences.edit().putString("debug_vpn_protocol_override", "none").apply();
        }

        if (!getPreferences().contains("debug_force_ip")) {
            int i = (index + 31) % 128;
            counter = i;
            ScanDateProvider.Prefs.instance.preferences.edit().putString("debug_force_ip", "").apply();
        }
    }

    /**
     * Call it after the constructor. The log sink is added first so that messages from later steps
     * reach it.
     */
    protected final void initServices(AppLifecycleTracker.ForegroundCallback foregroundCallback, int i, OpenVpnService.VpnNotifier notifier, AppLogger.LogSink logSink, Analytics.AnalyticsListener analyticsListener) {
        counter = (index + 31) % 128;
        AppLogger.addSink(logSink);
        AppLogger.log("------------", "------------");
        OpenVpnService.setNotifier(notifier);
        Application application = this.application;
        application.registerComponentCallbacks(new LocaleTagProvider(application, foregroundCallback, i));
        if (analyticsListener != null) {
            index = (counter + 5) % 128;
            // Otherwise the default listener set at field initialization stays in use.
            settingsListener = analyticsListener;
        }
        final VpnApplication app = this;
        AppLifecycleTracker.install(this.application, foregroundCallback, new AppLifecycleTracker.ApiLevelListener() {
            @Override
            public final void onApiLevelChanged(int previousLevel, int currentLevel) {
                // Runs each time the tracked level crosses from 28 or lower to 29 or higher.
                if (previousLevel <= 28 && currentLevel >= 29) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        // Trusted Wi-Fi entries keep only the part before the first tab
                        Set<String> stringSet = VpnApplication.getPreferences().getStringSet("settings_trusted_wifis", null);
                        if (stringSet != null) {
                            Set<String> hashSet = new HashSet<>();
                            for (String str : stringSet) {
                                // An entry such as "Home\tWPA2" becomes "Home", and entries that
                                // collapse to the same name merge in the set.
                                hashSet.add(str.split("\t")[0]);
                            }
                            // Writes only when some entry changed, which avoids a needless
                            // preferences write.
                            if (!stringSet.equals(hashSet)) {
                                getPreferencesEditor().putStringSet("settings_trusted_wifis", hashSet).apply();
                            }
                        }
                    }
                    // Runs on every such crossing, even when the device itself is below SDK 29.
                    LocationPermissionHelper.updateLocationRequestState(app.getApplicationContext());
                }
            }
        });
        OpenVpnService.bind(this, new ServiceConnection() {
            @Override
            public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The cast assumes the bound service returns this binder type. The same binder
                // goes to the socket factory and the request queue.
                app.vpnBinder = (OpenVpnService.VpnBinderApi) iBinder;
                ProtectedSslSocketFactory.setVpnBinder(app.vpnBinder);
                VpnApplication.getVpnService().getRequestQueue().setVpnBinder(app.vpnBinder);
            }

            @Override
            public final void onServiceDisconnected(ComponentName componentName) {
            }
        });
        // Each time zone change makes TimeZoneReceiver persist the VPN controller state.
        registerReceiver(new TimeZoneReceiver(), new IntentFilter("android.intent.action.TIMEZONE_CHANGED"));
        counter = (index + 123) % 128;
    }

    public static VpnController getVpnService() {
        index = (counter + 97) % 128;
        // Looks the controller up for the current instance on every call.
        VpnController controller = VpnController.getInstance(instance);
        int i = index + 5;
        counter = i % 128;
        if (i % 2 != 0) {
        }
        return controller;
    }

    public static Analytics.AnalyticsListener getSettingsListener() {
        counter = (index + 71) % 128;
        final Analytics.AnalyticsListener listener = ((VpnApplication) getInstance()).settingsListener;
        counter = (index + 7) % 128;
        return listener;
    }

    public static ClientStatus getNotifier() {
        int i = (index + 7) % 128;
        counter = i;
        ClientStatus status = ClientStatus.getInstance();
        index = (i + 1) % 128;
        return status;
    }

    public static SharedPreferences getPreferences() {
        counter = (index + 85) % 128;
        // Reads the holder created in the constructor directly, with no lazy creation here.
        final SharedPreferences preferences = ScanDateProvider.Prefs.instance.preferences;
        counter = (index + 87) % 128;
        return preferences;
    }

    public static SharedPreferences.Editor getPreferencesEditor() {
        counter = (index + 31) % 128;
        // Returns a fresh editor each time, so the caller must apply or commit it.
        return ScanDateProvider.Prefs.instance.preferences.edit();
    }

    public static VpnStateMachine getStateMachine() {
        index = (counter + 119) % 128;
        return OpenVpnService.stateMachine();
    }

    public static VpnSettings getVpnStateHolder() {
        int current = index;
        counter = (current + 111) % 128;
        // Returns the settings built in the constructor over the shared preferences.
        VpnSettings vpnSettings = ((VpnApplication) instance).settings;
        counter = (current + 15) % 128;
        return vpnSettings;
    }

    // Decodes an obfuscated three-character string constant using the cipher table.
    private static String decode(String str) {
        index = (counter + 105) % 128;
        char[] charArray = str.toCharArray();
        // Inputs shorter than three chars give an empty result.
        if (charArray.length < 3) {
            return "";
        }
        char[] cArr = cipherTable;
        char[] cArr2 = new char[3];
        // The third char is only shifted down by 41.
        cArr2[2] = (char) (charArray[2] - 41);
        counter = (index + 99) % 128;
        // The loop runs once, handling the first two chars as a pair.
        for (int i2 = 0; i2 < 2; i2 += 2) {
            int i5 = charArray[0];
            int i6 = charArray[1];

            if (i5 == i6) {
                cArr2[0] = (char) (i5 - 41);
                cArr2[1] = (char) (i6 - 41);
            } else {
                // Each value is split into a row (value / 2) and a column (value % 2) of a
                // two-column table.
                int i7 = i5 / 2;
                int i8 = i5 % 2;
                int i9 = i6 / 2;
                int i10 = i6 % 2;
                // With the same column, each row steps to (row + 1) % 2. For chars 5 and 7, rows 2
                // and 3 become 1 and 0, so table indices 3 and 1 are used.
                if (i8 == i10) {
                    int i12 = (i7 + 2 - 1) % 2;
                    int i14 = (i9 + 2 - 1) % 2;
                    cArr2[0] = cArr[(i12 << 1) + i8];
                    cArr2[1] = cArr[(i14 << 1) + i10];
                } else if (i7 != i9) {
                    // With different rows and columns, the two columns are swapped between the
                    // chars.
                    cArr2[0] = cArr[(i7 << 1) + i10];
                    cArr2[1] = cArr[(i9 << 1) + i8];
                } else {
                    index = (counter + 9) % 128;
                    // With the same row, each column flips to the other one.
                    int i16 = (i8 + 2 - 1) % 2;
                    int i17 = (i10 + 2 - 1) % 2;
                    cArr2[0] = cArr[(i7 << 1) + i16];
                    cArr2[1] = cArr[(i9 << 1) + i17];
                }
            }
        }
        String str2 = new String(cArr2);
        counter = (index + 55) % 128;
        return str2;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

}
