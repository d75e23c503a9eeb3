/*
 * Builds the Play BillingClient from the application context, with pending purchases enabled and
 * the given purchase listener registered; the manager calls it once while constructing itself.
 */
package com.telteno.billing

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener

object BillingClientFactory : (Context, PurchasesUpdatedListener, BillingClientStateListener) -> BillingClient {
    override fun invoke(
        context: Context,
        purchaseListener: PurchasesUpdatedListener,
        stateListener: BillingClientStateListener
    ): BillingClient {
        return BillingClient.newBuilder(context.applicationContext)
            .enablePendingPurchases()
            .setListener(purchaseListener)
            .build()
    }
}
