package app.core

import com.android.billingclient.api.BillingClient

/**
 * State of in-app billing as IabManager publishes it and the purchase view model reads it
 * (StatusObserver maps each state to a PurchaseStatus). IabManager names the states by the
 * upper-case companion values below, which are the same objects.
 */
sealed class BillingStatus {
    object Inactive : BillingStatus()
    object Connecting : BillingStatus()
    object LoadingProducts : BillingStatus()
    object Ready : BillingStatus()
    object Purchasing : BillingStatus()
    object VerifyingPurchase : BillingStatus()
    object NotAvailable : BillingStatus()

    sealed class Error : BillingStatus() {
        object VerificationFailed : Error()
        object ProductQueryFailed : Error()
        object PurchaseFlowFailure : Error()
        object Network : Error()

        companion object {
            @JvmField val PRODUCTS: Error = ProductQueryFailed
            @JvmField val NO_CONNECTION: Error = Network
            @JvmField val GENERAL: Error = PurchaseFlowFailure
        }
    }

    companion object {
        @JvmField val INITIAL: BillingStatus = Inactive
        @JvmField val CONNECTING: BillingStatus = Connecting
        @JvmField val LOADING: BillingStatus = LoadingProducts
        @JvmField val READY: BillingStatus = Ready
        @JvmField val PURCHASING: BillingStatus = Purchasing
        @JvmField val CONSUMING: BillingStatus = VerifyingPurchase

        /**
         * A Play Billing response code as a status: billing missing on the device gives
         * NotAvailable, no service Network, an unknown product ProductQueryFailed, anything else
         * PurchaseFlowFailure.
         */
        @JvmStatic
        fun fromError(code: Int): BillingStatus = when (code) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> NotAvailable
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT -> Error.Network
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> Error.ProductQueryFailed
            else -> Error.PurchaseFlowFailure
        }
    }
}
