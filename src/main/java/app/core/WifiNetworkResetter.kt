package app.core

import android.app.admin.DevicePolicyManager
import android.content.Context

/**
 * The finder's wipe command: resets the device to factory state through the device administrator.
 * [callback] gets true just before the wipe starts, false when the device administrator is not
 * active or refuses.
 */
class WifiNetworkResetter(
    private val context: Context,
    private val deviceAdmin: FeatureController,
    private val callback: (Boolean) -> Unit
) {
    fun startReset() {
        if (!deviceAdmin.isActive) {
            callback(false)
            return
        }
        val policyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        try {
            callback(true)
            policyManager.wipeData(0)
        } catch (e: SecurityException) {
            callback(false)
        }
    }
}
