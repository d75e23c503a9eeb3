package com.telteno.billing

/**
 * A failure of in-app billing.
 */
open class IabException(message: String?) : Exception(message)

/**
 * A Play Billing call answered with a non-OK response code.
 */
class IabBillingClientException(val code: Int, message: String?) : IabException("Billing response $code: $message")

/**
 * The IAPS backend refused or could not be reached.
 */
class IAPsException(val code: app.core.ErrorCode?, message: String?) : Exception(message)
