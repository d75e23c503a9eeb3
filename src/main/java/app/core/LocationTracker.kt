package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Collects fixes from each provider and passes one chosen location to callback, which may receive
 * null when neither the providers nor the last known fixes give one.
 */
@SuppressLint("MissingPermission")
class LocationTracker(context: Context, private val callback: (Location?) -> Unit): LocationListener {

    private val locationManager by lazy { LocationManagerImpl(context) }
    /**
     * Keys are the providers enabled when this map is first read; a null value means that provider
     * has not sent a fix yet.
     */
    private val providerLocations by lazy { mutableMapOf<String, Location?>().apply {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) put(LocationManager.GPS_PROVIDER, null)
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) put(LocationManager.NETWORK_PROVIDER, null)
    }}
    var job: Job? = null

    /**
     * Asks every enabled provider for a fix; the callback gets the better one, or after five
     * minutes the best fix known so far.
     */
    fun requestUpdates() {
        // With no enabled provider, write reports at once using only last known fixes.
        if (providerLocations.isEmpty()) {
            write()
            return
        }
        for (provider in providerLocations.keys) {
            locationManager.requestLocationUpdates(provider, this, Looper.getMainLooper())
        }
        // Timeout that forces a report if no fix ends the wait first.
        job = GlobalScope.launch(Dispatchers.Main) { writeAfterDelay() }
    }

    override fun onLocationChanged(receivedLocation: Location) {
        providerLocations[receivedLocation.provider!!] = receivedLocation

        // A fix within 50 metres reports at once; a coarser fix, or one without accuracy, reports
        // only after every provider has sent a fix. For example, GPS at 120 m while network is
        // still null keeps waiting.
        if (!receivedLocation.hasAccuracy() || receivedLocation.accuracy > 50) {
            if (providerLocations.values.any { it == null }) return
        }

        write()
    }

    private suspend fun writeAfterDelay() {
        // 5*60*1000 = 300000 ms, five minutes.
        delay(5*60*1000)
        write()
    }

    private fun write() {
        // Listener and timer are stopped first so that neither a later fix nor the timer triggers
        // another report.
        locationManager.removeUpdates(this)
        job?.cancel()
        job = null

        // The network fix is passed first, so ties favour it; cached fixes are used only when
        // neither provider sent one.
        var location = pickBetterLocation(providerLocations[LocationManager.NETWORK_PROVIDER], providerLocations[LocationManager.GPS_PROVIDER])
        if (location == null) {
            location = pickBetterLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER), locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
        }

        callback(location)
    }

    /**
     * Prefers a fix more than five minutes newer, then one with accuracy over one without, then
     * the newer of two without accuracy, else the smaller accuracy radius, with ties going to
     * location1; for example, two fixes two minutes apart at 30 m and 10 m yield the 10 m one.
     */
    private fun pickBetterLocation(location1: Location?, location2: Location?): Location? {
        var winner = location1
        if (location1 == null) winner = location2
        else if (location2 == null) winner = location1

        else if (location1.time - 5*60*1000 > location2.time) winner = location1
        else if (location2.time - 5*60*1000 > location1.time) winner = location2

        else if (location1.hasAccuracy() && !location2.hasAccuracy()) winner = location1
        else if (!location1.hasAccuracy() && location2.hasAccuracy()) winner = location2

        else if (!location1.hasAccuracy() && !location2.hasAccuracy()) {
            winner = if (location1.time >= location2.time) location1 else location2
        }

        else {
            winner = if (location1.accuracy <= location2.accuracy) location1 else location2
        }

        return winner
    }

    /**
     * Status and enable changes are ignored; the provider map is not rebuilt after its first use.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}

}
