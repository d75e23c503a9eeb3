package app.core

import android.content.res.Resources
import androidx.lifecycle.LiveData
import com.telteno.ms.hawaiian_telcom2.R

/*
 * The about screen's names for AboutViewModel's members.
 */

val AboutViewModel.resources: Resources get() = context.resources
val AboutViewModel.navigator: NavigateManuallyUseCase get() = navigateManuallyUseCase
/** The app's version. */
val AboutViewModel.appVersion: LiveData<String> get() = versionNumber
/** The antivirus engine's version (shown while antivirus is available). */
val AboutViewModel.buildNumber: LiveData<String> get() = antiVirusVersion
/** The browser's version (shown while browsing protection is available). */
val AboutViewModel.productId: LiveData<String> get() = browsingProtectionVersion
val AboutViewModel.fcmState: LiveData<Int> get() = fcmStatus
val AboutViewModel.clientId: LiveData<String> get() = ccrUuid
/** The tenant, browser and client ids show in corporate builds. */
val AboutViewModel.isClientIdEnabled: LiveData<Boolean> get() = isCorporateBuild
val AboutViewModel.licenseKey: LiveData<String> get() = subscriptionNumber

/** The licence terms page, with its title (the item's label); the short title is not shown. */
fun AboutViewModel.showDetails(titleId: Int, @Suppress("UNUSED_PARAMETER") shortTitleId: Int, trackingId: String) =
    navigateToLicenseDetails(R.string.license_terms_url, titleId, trackingId)

fun AboutViewModel.showGeneralPrivacyPolicy() =
    navigateToLicenseDetails(R.string.privacy_policy_url, R.string.about_privacy_policy, "privacy_policy_view")
