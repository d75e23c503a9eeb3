package app.core

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/*
 * The VPN status detail with site selection (NetworkProtectionFragment) and the privacy detail:
 * PrivacyViewModel2's members, the site and the traffic formatting under the screens' names.
 */

/** The screens' name for the telemetry reporter. */
typealias Tracking = TelemetryReporter

/** A VPN site (virtual location). */
typealias PUnit = PrivacySite

val PrivacySite.name: String? get() = displayNameLong
val PrivacySite.flag: String? get() = flagId

/** Loads a site's flag into an image view (loadFlagUseCase). */
typealias LoadFlagUseCase = PrivacyResultBuilder

fun PrivacyResultBuilder.load(params: LoadFlagParams) = invoke(params)

val PrivacyViewModel2.trafficStats: LiveData<PrivacyScreenStatistics?> get() = statistics
val PrivacyViewModel2.protectionEnabled: LiveData<Boolean> get() = privacyEnabled
val PrivacyViewModel2.navigator: NavigateManuallyUseCase get() = navigateManuallyUseCase
val PrivacyViewModel2.site: LiveData<PrivacySite> get() = siteState
val PrivacyViewModel2.siteSelector: GetSiteUseCase get() = getSiteUseCase
val PrivacyViewModel2.repository: GetSiteUseCase get() = getSiteUseCase
val PrivacyViewModel2.siteSelectorResult: MutableLiveData<Result<PrivacySite>> get() = siteResult
@Suppress("UNCHECKED_CAST")
val PrivacyViewModel2.loader: LiveTaskRunner<Unit, PrivacySite> get() = getCurrentSiteUseCase as LiveTaskRunner<Unit, PrivacySite>
val PrivacyViewModel2.setup: MutableLiveData<Result<PrivacySite>> get() = currentSiteResult

/** Loads the current site again (after protection was turned on). */
fun PrivacyViewModel2.refresh() = loader.execute(Unit, currentSiteResult)

/** Runs the site use case in the background; its result goes to the given LiveData. */
fun <P, R> LiveTaskRunner<P, R>.loadSite(parameters: P, result: MutableLiveData<Result<R>>) = execute(parameters, result)

/** A byte count as text: number and unit (FULL), the number (AMOUNT) or the unit (UNIT). */
fun Resources.format(bytes: Long, format: CountFormat): String = DisplayFormatter.formatFileSize(this, bytes, format)

typealias TrafficFormat = CountFormat

fun formatTraffic(resources: Resources, bytes: Long, format: CountFormat): String = resources.format(bytes, format)
