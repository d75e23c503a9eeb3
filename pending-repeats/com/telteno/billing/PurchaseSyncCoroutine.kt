/*
 * Maps a purchase flow result onto IabManager's LiveData: on success each purchase goes through
 * processPurchase and the outcomes set the pending, status, handled and purchase values, while any
 * other result posts only status and pending.
 */
package com.telteno.billing

import app.core.BillingStatus
import app.core.Purchase
import app.core.PurchaseResult
import java.io.IOException
import kotlinx.coroutines.runBlocking

  private suspend fun com.telteno.billing.IabManager.purchaseSync(purchases: MutableList<Purchase?>?, purchaseResult: PurchaseResult) {
    try {
      // response code 0: purchase flow succeeded
      if (purchaseResult.responseCode == 0 && (purchases != null)) {
        // each purchase is processed to completion before the next one starts
        val result = purchases
            .map { purchase ->
              runBlocking { processPurchase(purchase) }
            }
        // True if any outcome is PENDING, e.g. [HANDLED, PENDING] posts true.
        pendingLiveData.postValue(result.any { it === com.telteno.billing.IabManager.Outcome.PENDING })
        // One ERROR outcome marks the whole batch Error.Generic.
        if (result.any { it === com.telteno.billing.IabManager.Outcome.ERROR }) {
          billingStatusLiveData.postValue(BillingStatus.Error.Generic)
        } else {
          billingStatusLiveData.postValue(BillingStatus.Ok)
        }
        if (result.any { it === com.telteno.billing.IabManager.Outcome.HANDLED }) {
          handledLiveData.postValue(true)
        }
        // Posts the input list, null entries included, not the outcomes.
        purchasesLiveData.postValue(purchases)
      } else {
        // response code 1: user canceled the purchase flow
        if (purchaseResult.responseCode == 1) {
          pendingLiveData.postValue(false)
          billingStatusLiveData.postValue(BillingStatus.Ok)
        } else {
          // Also reached for code 0 with a null list, giving fromCode(0).
          val status = BillingStatus.fromCode(purchaseResult.responseCode)
          billingStatusLiveData.postValue(status)
          pendingLiveData.postValue(false)
        }
      }
    } catch (e: IOException) {
      // Values posted before the exception stay posted.
      billingStatusLiveData.postValue(BillingStatus.Error.Generic)
    } catch (e: IabException) {
      billingStatusLiveData.postValue(BillingStatus.Error.Generic)
    }
  }
