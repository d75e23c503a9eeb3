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
    private val locationProviderChangeReceiver: LocationProviderChangeReceiver by lazy {
        LocationProviderChangeReceiver(this)
    }

    private val deviceAdminObserver: Observer<Any> by lazy {
        DeviceAdminObserver<Any>(this)
    }

    private var monitoring = false

    fun setMonitoring(value: Boolean) {
        if (monitoring != value) {
            monitoring = value
            if (monitoring) {
                context.registerReceiver(locationProviderChangeReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
                statusLiveData.addSource(deviceAdmin.adminLiveData, deviceAdminObserver)
            } else {
                context.unregisterReceiver(locationProviderChangeReceiver)
                statusLiveData.removeSource(deviceAdmin.adminLiveData)
            }
            refresh()
        }
    }

    fun refresh() {
        val oldStatus: FinderStatus = settings.getValue(FinderController.Key.STATUS, FinderStatus::class.java)
        val newStatus: FinderStatus = FinderStatus(
            finder.stateStore().value as Boolean? ?: false,
            isLocationEnabled(),
            deviceAdmin.adminLiveData.value as Boolean? ?: false,
            ScreenLockPolicy(context, deviceAdmin).isSatisfied()
        )

        if (oldStatus != newStatus) {
            settings.setValue(FinderController.Key.STATUS, newStatus, FinderStatus::class.java)
            provisioning.report(
                FinderStatusString.format(
                    newStatus.locationEnabled,
                    newStatus.adminEnabled,
                    newStatus.screenLockSet,
                    newStatus.sufficientScreenLock
                )
            )
            statusLiveData.value = newStatus
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gpsEnabled: Boolean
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
