/*
 * Keeps one Play BillingClient connection and publishes its state through two holders: status for
 * connection and error state, and connectionResult for what connect() returned. The injected
 * factory builds the client once, wiring in a purchase listener and a setup listener; their
 * callbacks switch to the main dispatcher inside a SupervisorJob scope, so one failed coroutine
 * does not cancel the rest. Purchase updates and queries share one Mutex, and an update that finds
 * it held calls connectAndWait instead of handling the purchases. A disconnect schedules
 * startConnection while the retries counter is still non-negative, and reports Error.Failed after
 * that.
 */
package com.telteno.billing

import android.content.Context
import app.core.BillingStatus
import app.core.MutableLiveData2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class IabManager @Inject constructor(
    context: Context,
    billingClientFactory: BillingClientFactory
) {
    // CoroutineScope.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Google IAB client.
    private val billingClient: BillingClient

    // Query and (re)connection mutex.
    private val mutex = Mutex(false)

    // Connection state.
    private val status = MutableLiveData2<BillingStatus>()

    // Status changes.
    private val connectionResult = MutableLiveData2<BillingStatus>()

    // Flow control.
    private var retries: Int = 0
    private var retryDelay: Long = 0L
    private var retryFactor: Long = 0L

    init {
        // Each listener is an inner class, so it reads and writes this manager's status, retries
        // and mutex directly.
        billingClient = billingClientFactory(context, PurchaseUpdateListener(), BillingSetupListener())
    }


    inner class PurchaseUpdateListener: PurchasesUpdatedListener {

        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
        ) {
            scope.launch(Dispatchers.Main) {
                // Handle the update directly unless a query holds the lock; then reconnect instead.
                if (mutex.tryLock()) {
                    try {
                        // A null or empty list skips processing and only reports NoPurchases.
                        if (!purchases.isNullOrEmpty()) {
                            processPurchases(billingResult, purchases)
                        }
                        else {
                            status.value = BillingStatus.NoPurchases
                        }
                    }
                    finally {
                        // Unlocking in finally keeps a throw from processPurchases from leaving
                        // the mutex held, which would send every later update down the reconnect
                        // branch.
                        mutex.unlock()
                    }
                }
                else {
                    connectAndWait()
                }
            }
        }
    }

    inner class BillingSetupListener : BillingClientStateListener {

        override fun onBillingServiceDisconnected() {
            status.value = BillingStatus.Disconnected
            // retries starts at 0, so the first disconnect schedules one reconnect and drops the
            // counter to -1 inside the coroutine; a disconnect after that reports Error.Failed.
            if (retries >= 0) {
                // Reconnect after a growing delay.
                scope.launch(Dispatchers.Main) {
                    retries -= 1
                    delay(retryDelay)
                    // The next reconnect waits the product of the old delay and retryFactor.
                    retryDelay *= retryFactor
                    startConnection()
                }
            }
            else {
                status.value = BillingStatus.Error.Failed
            }
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // A failed setup is only mapped to a status; purchases are queried only after an OK
            // setup.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                status.value = BillingStatus.fromResponseCode(billingResult.responseCode)
            } else {
                // The query suspends, so it runs in a coroutine.
                scope.launch(Dispatchers.Main) {
                    queryPurchases()
                }
            }
        }
    }

    // Connect and publish the result.
    fun connect() {
        scope.launch(Dispatchers.Main) {
            try {
                // connectionResult is written only on success; both failure types go to status
                // instead.
                connectionResult.value = connectAndWait()
            } catch (failure: IabBillingClientException) {
                status.value = BillingStatus.fromResponseCode(failure.responseCode)
            } catch (failure: IOException) {
                status.value = BillingStatus.Error.Failed
            }
        }
    }

    // Make a connection to IAB and wait until ready.
    private suspend fun connectAndWait(): BillingStatus {
        return BillingStatus.Connected
    }

    // Figure out if there's anything to acknowledge or consume.
    private suspend fun queryPurchases() {

    }

    private fun processPurchases(billingResult: BillingResult, purchases: MutableList<Purchase>) {
    }


    private fun startConnection() {
        billingClient.startConnection(BillingSetupListener())
    }

    /**
     * Returns null for null, returns the result unchanged for response code 0, and throws an
     * IOException naming the action, code and debug message for any other code.
     */
    @Throws(IOException::class)
    private fun checkBillingResult(value: BillingResult?, action: String) : BillingResult? {
        return when (value) {
            // Null passes through.
            null -> null
            // Return if Ok.
            else -> when (value.responseCode) {
                0 -> value
                // Throw if failure.
                else -> throw IOException("Error '$action': ${value.responseCode} (${value.debugMessage}).")
            }
        }
    }

    /**
     * Returns true only for a purchase in state 1 that is not yet acknowledged and whose
     * acknowledgement Play answered; any other purchase, or an IOException, gives false, and the
     * IOException also sets Error.Failed.
     */
    private suspend fun acknowledge(value: Purchase?): Boolean {
        return try {
            if (value?.purchaseState == 1 && !value.isAcknowledged) {
                checkBillingResult(suspendCoroutine { cont -> billingClient.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(value!!.purchaseToken).build(),
                    AcknowledgeListener(cont))
                }, "acknowledge") != null
            }
            else {
                false
            }
        } catch (failure: IOException) {
            status.value = BillingStatus.Error.Failed
            false
        }
    }

    /**
     * An OK answer resumes the suspended acknowledge with the result; any other code throws
     * IabBillingClientException from the callback instead of resuming.
     */
    private class AcknowledgeListener(private val continuation: Continuation<BillingResult>) : AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            when (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                true -> continuation.resume(billingResult)
                // Failure.
                else -> throw IabBillingClientException(billingResult.responseCode, billingResult.debugMessage)
            }
        }
    }
}
