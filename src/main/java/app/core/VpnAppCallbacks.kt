/*
 * Answers the VPN SDK's AppCallbacks from VpnManager: whether the service notification is shared,
 * the notification built on each request, and the fixed id 2.
 */
package app.core

import com.telteno.vpn.sdk.FSVpn

internal class VpnAppCallbacks(private val vpnManager: VpnManager) : FSVpn.AppCallbacks {

    override fun isVpnServiceNotificationShared(): Boolean {

        return vpnManager.notificationShared
    }

    override fun getVpnServiceNotification() = vpnManager.notificationBuilder().buildNotification()

    override fun getVpnServiceNotificationId() = 2
}
