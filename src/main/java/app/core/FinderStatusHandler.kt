/*
 * Builds a four-flag finder status from the finder switch, the location providers, the
 * device-admin state and the screen-lock policy, and publishes it only when it differs from the
 * stored one. setMonitoring starts or stops the two change feeds: a broadcast receiver for
 * location provider changes and the device-admin state added as a LiveData source. Every path ends
 * in refresh. refresh compares against the status persisted in settings and, on a change, stores
 * it, sends the flag string to provisioning and posts it to the LiveData.
 */
package app.core

import android.content.Context
import android.content.IntentFilter
import android.location.LocationManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.telteno.ucf.interfaces.finder.FinderStatus

class FinderStatusHandler(private val context: Context,
                          private val finder: FinderController2,
                          private val statusLiveData: MediatorLiveData<FinderStatus>,
                          private val settings: FinderController,
                          private val deviceAdmin: FeatureController,
                          private val provisioning: ServiceStateSource) {
    /**
     * Lazy so that one instance is both registered and later unregistered.
     */
    private val locationProviderChangeReceiver: LocationProviderChangeReceiver by lazy {
        LocationProviderChangeReceiver(this)
    }

    private val deviceAdminObserver: Observer<Any> by lazy {
        FinderAdminStateObserver<Any>(this)
    }

    private var monitoring = false

    fun setMonitoring(value: Boolean) {
        // Repeating the current value does nothing, so the receiver is never registered twice or
        // unregistered while not registered.
        if (monitoring != value) {
            monitoring = value
            if (monitoring) {
                context.registerReceiver(locationProviderChangeReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
                statusLiveData.addSource(deviceAdmin.enabledState(), deviceAdminObserver)
            } else {
                context.unregisterReceiver(locationProviderChangeReceiver)
                statusLiveData.removeSource(deviceAdmin.enabledState())
            }
            // Runs on both start and stop, so the stored status is current at each transition.
            refresh()
        }
    }

    fun refresh() {
        val oldStatus: FinderStatus? = settings.get(FinderController.FinderStateKey.STATUS, FinderStatus::class.java)
        // A LiveData with no value yet counts as false.
        val newStatus: FinderStatus = FinderStatus(
            finder.finderEnabledState().value ?: false,
            isLocationEnabled(),
            deviceAdmin.enabledState().value ?: false,
            ScreenLockPolicy(context, deviceAdmin).isSatisfied()
        )

        // When nothing changed, nothing is written, sent or posted.
        if (oldStatus != newStatus) {
            settings.put(FinderController.FinderStateKey.STATUS, newStatus, FinderStatus::class.java)
            // For example, active, location on, admin off and lock satisfied gives "1;1;0;1".
            provisioning.setFinderStatus(
                FinderStatusString.format(
                    newStatus.finderActive,
                    newStatus.locateAvailable,
                    newStatus.deviceAdminEnabled,
                    newStatus.sufficientScreenLock
                )
            )
            statusLiveData.value = newStatus
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled: Boolean
        // A provider that throws counts as disabled. Location counts as enabled if either provider
        // is on.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ignored: Exception) {
            gpsEnabled = false
        }
        var networkEnabled: Boolean
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ignored: Exception) {
            networkEnabled = false
        }
        return gpsEnabled || networkEnabled
    }

}

/** The finder status as the provisioning server reads it: "active;locate;admin;screenlock", each 1 or 0. */
internal object FinderStatusString {
    fun format(vararg flags: Boolean): String = flags.joinToString(";") { if (it) "1" else "0" }
}
