/*
 * Forwards each location-provider change broadcast to its handler, which recomputes the finder
 * status and publishes it only if it changed.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class LocationProviderChangeReceiver internal constructor(private val handler: FinderStatusHandler) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        handler.refresh()
    }
}
