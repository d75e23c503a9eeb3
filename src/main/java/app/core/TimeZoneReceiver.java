/*
 * Broadcast receiver that asks the VPN controller to persist its state on each broadcast it
 * receives.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TimeZoneReceiver extends BroadcastReceiver {
    TimeZoneReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Fetched on every broadcast instead of cached, so it always reflects the current
        // application instance.
        final VpnController vpnService = VpnApplication.getVpnService();
        vpnService.persistState();
    }
}
