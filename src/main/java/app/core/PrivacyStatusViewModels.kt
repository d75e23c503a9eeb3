package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

/*
 * The privacy protection status detail (PrivacyStatusFragment) names the activity-shared privacy
 * view model PrivacyViewModel; the class is PrivacyViewModel2 (as for the main status screens).
 * The members below are the screen's names for it.
 */

typealias PrivacyViewModel = PrivacyViewModel2

/** The counters the privacy detail shows. */
class PrivacyScreenStatistics(val trafficBytes: Long, val trackersBlocked: Long)

val PrivacyViewModel2.statistics: LiveData<PrivacyScreenStatistics?>
    get() = privacyStatistics.map { it?.let { stats -> PrivacyScreenStatistics(stats.vpnBytesCount, stats.trackingProtectionCount) } }

/** The VPN connection state. */
val PrivacyViewModel2.state: LiveData<ConnectionState> get() = connectionState
