/*
 * Stores the platform API level and client version code from the previous run next to the current
 * ones, and reports whether each has changed. The constructor reads the device SDK level and the
 * app's version code. When no previous client version was given, it infers one: an app updated
 * over an older install that still has the legacy settings database counts as version 1. Callers
 * attach legacy settings with setSettings and then pass an action to withSettings, which runs it
 * only when needsUpgrade holds.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpgradeInformation implements VpnSession {
    private static long key = 2522502305270815204L;
    private static int counterA = 1;
    private static int counterB;
    private final int currentApiVersion;
    private final int currentClientVersion;
    private final int lastApiVersion;
    private final int lastClientVersion;
    /**
     * Starts as null and is set only by setSettings; withSettings hands it over as is, so the
     * action can receive null.
     */
    private LegacySettingsData settings = null;

    public UpgradeInformation(Context context, int lastApiVersion, int lastClientVersion) {
        boolean hasDb = false;
        this.lastApiVersion = lastApiVersion;
        this.currentApiVersion = DeviceInfo2.getSdkInt();
        // Stops at the first database named ApplicationControlSettings.db, whose presence marks
        // data left by an older install.
        for (String database : context.databaseList()) {
            if (!database.equalsIgnoreCase("")) {
                counterB = (counterA + 41) % 128;
                if (!database.equalsIgnoreCase("ApplicationControlSettings.db")) {
                    continue;
                }
            }
            hasDb = true;
            break;
        }
        // An updated install that still has the settings database is treated as coming from client version 1
        if (lastClientVersion == 0) {
            counterB = (counterA + 11) % 128;
            // A failed package lookup counts as not a first install, so the database alone can
            // still lead to version 1.
            if (!isFirstInstall(context)) {
                counterB = (counterA + 93) % 128;
                if (hasDb) {
                    counterA = (counterB + 11) % 128;
                    lastClientVersion = 1;
                }
            }
        }
        // For example, a last version of 0 on an updated install with the database becomes 1; with
        // a current version code of 500, needsUpgrade then returns true.
        this.lastClientVersion = lastClientVersion;
        this.currentClientVersion = AppInfoHelper.getVersionCode(context);
    }

    @Override
    public final boolean isApiUpgraded() {
        // Zero means no API level was recorded, which never counts as an upgrade. For example,
        // last 28 and current 33 returns true, and last 33 and current 33 returns false.
        if (this.lastApiVersion != 0) {
            counterB = (counterA + 115) % 128;
            if (this.lastApiVersion == this.currentApiVersion) {
                return false;
            }
            counterB = (counterA + 51) % 128;
            return true;
        }
        return false;
    }

    @Override
    public final boolean isClientUpgraded() {
        counterB = (counterA + 1) % 128;
        // Same rule as isApiUpgraded, applied to version codes: a previous version of zero is
        // never an upgrade.
        if (this.lastClientVersion != 0) {
            counterB = (counterA + 49) % 128;
            if (this.lastClientVersion == this.currentClientVersion) {
                return false;
            }
            counterB = (counterA + 71) % 128;
            return true;
        }
        return false;
    }

    @Override
    public final boolean needsUpgrade() {
        boolean clientChanged = false;
        // Unlike isClientUpgraded, this also requires the previous version to be below the
        // threshold. For example, last 1800000000 and current 1800000005 gives false.
        if (this.lastClientVersion != 0) {
            counterA = (counterB + 77) % 128;
            clientChanged = this.lastClientVersion != this.currentClientVersion;
        }
        if (!clientChanged) {
            counterB = (counterA + 107) % 128;
        }
        counterA = (counterB + 123) % 128;
        // Previous client versions at or above this value never need the upgrade
        return clientChanged && this.lastClientVersion < 1800000000;
    }

    @Override
    public final int getCurrentApiVersion() {
        counterA = (counterB + 11) % 128;
        counterB = (counterA + 57) % 128;
        return this.currentApiVersion;
    }

    @Override
    public final int getCurrentClientVersion() {
        counterB = (counterA + 55) % 128;
        counterB = (counterA + 51) % 128;
        return this.currentClientVersion;
    }

    @Override
    public final int getLastClientVersion() {
        counterB = (counterA + 15) % 128;
        counterA = (counterB + 87) % 128;
        return this.lastClientVersion;
    }

    @Override
    public final LegacySettingsData getSettings() {
        counterB = (counterA + 107) % 128;
        counterA = (counterB + 45) % 128;
        return this.settings;
    }

    @Override
    public final void setSettings(LegacySettingsData legacySettingsData) {
        counterA = (counterB + 49) % 128;
        this.settings = legacySettingsData;
        counterB = (counterA + 45) % 128;
    }

    @Override
    public final void withSettings(Function1<? super LegacySettingsData, Unit> action) {
        counterB = (counterA + 79) % 128;
        // Call setSettings first if the action needs non-null settings, because the action
        // receives whatever is stored.
        if (needsUpgrade()) {
            action.invoke(this.settings);
            counterB = (counterA + 57) % 128;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append("UpgradeInformation{mCurrentApiVersion=").append(this.currentApiVersion).append(", mLastApiVersion=");
        builder.append(this.lastApiVersion).append(", mLastClientVersion=").append(this.lastClientVersion);
        builder.append(", mCurrentClientVersion=").append(this.currentClientVersion).append('}');
        String result = builder.toString();
        counterA = (counterB + 93) % 128;
        return result;
    }

    /**
     * Equal first-install and last-update times mean the app has never been updated.
     * NameNotFoundException makes the method return false.
     */
    private static boolean isFirstInstall(Context context) {
        counterB = (counterA + 5) % 128;
        boolean firstInstall;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            firstInstall = packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            decode(new char[]{}).intern();
            return false;
        }
        counterA = (counterB + 61) % 128;
        return firstInstall;
    }

    private static String decode(char[] data) {
        int i = 4;
        data = StringDecoder.decrypt(key, data);
        while (!(i >= data.length)) {
            counterA = (counterB + 27) % 128;
            if ((counterA % 2 == 0 ? 31 : 47) != 31) {
                data[i] = (char)(((long) data[i] ^ (long) data[i % 4]) ^ (long) (key * (long) (i - 4)));
                i++;
            } else {
                data[i] = (char)((int)((long)(data[i] | data[i >> 4])/(long)(i - 4 ^ key)));
                i += 14;
            }
            counterB = (counterA + 71) % 128;
        }
        if (data.length < 4) return "";
        return new String(data, 4, data.length - 4);
    }
}
