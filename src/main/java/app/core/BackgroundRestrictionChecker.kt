package app.core

import android.app.ActivityManager
import android.content.Context
import android.os.Build

/**
 * Checks whether the application is running in background restricted mode.
 *
 * @param context application context
 */
class BackgroundRestrictionChecker(val context: Context) {

    /**
     * Check if background restricted mode is enabled.
     * ActivityManager.isBackgroundRestricted added in API 28 = Build.VERSION_CODES.P
     *
     * @return true if background restriction is active, false otherwise.
     */
    fun isBackgroundRestricted(): Boolean {
        if (DeviceInfo.sdkVersion() >= Build.VERSION_CODES.P) {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            return am.isBackgroundRestricted
        }
        return false
    }

    /** BatteryOptimizationChecker's name for isBackgroundRestricted(). */
    fun isRestricted(): Boolean = isBackgroundRestricted()
}
