package app.core

import com.android.billingclient.api.BillingClient

/**
 * State of in-app billing as IabManager publishes it.
 */
sealed class BillingStatus {
    object INITIAL : BillingStatus()
    object CONNECTING : BillingStatus()
    object LOADING : BillingStatus()
    object READY : BillingStatus()
    object PURCHASING : BillingStatus()
    object CONSUMING : BillingStatus()

    sealed class Error : BillingStatus() {
        object PRODUCTS : Error()
        object NO_CONNECTION : Error()
        object GENERAL : Error()
    }

    companion object {
        /**
         * A Play Billing response code as a status: no service gives NO_CONNECTION, an unknown
         * product PRODUCTS, anything else GENERAL.
         */
        @JvmStatic
        fun fromError(code: Int): BillingStatus = when (code) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> Error.NO_CONNECTION
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> Error.PRODUCTS
            else -> Error.GENERAL
        }
    }
}
