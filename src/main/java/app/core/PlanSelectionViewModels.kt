package app.core

import android.app.Activity

/*
 * The plan selection screen's (PlanSelectionFragment) names for InAppPurchaseViewModel's members.
 */

/** A product to buy from the given activity (the purchase flow needs it). */
fun PurchaseProduct(productId: String, context: Activity?): PurchaseProduct =
    PurchaseProduct(null, null, productId, context)

/** Starts Google Play's purchase flow for the product (on the calling, main thread). */
fun InAppPurchaseViewModel.selectProduct(product: PurchaseProduct) {
    launchFlowUseCase.invoke(product)
}

/** The purchase is verified on the subscription screen. */
fun InAppPurchaseViewModel.showSubscriptionView() {
    navigateUseCase.navigate(NavigationParams(ScreenView.SUBSCRIPTION_VIEW, null))
}

fun InAppPurchaseViewModel.reportError(reason: String) = reportPurchaseFailure(reason)

/** The screen's events. */
class PlanSelectionAnalytics(private val telemetry: TelemetryReporter) {
    fun sendEvent(baseEvent: String, action: String) = telemetry.report(baseEvent, action, null, null, false)
}

val InAppPurchaseViewModel.analytics: PlanSelectionAnalytics get() = PlanSelectionAnalytics(telemetry)
