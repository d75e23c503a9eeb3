/*
 * Runs Google Play billing for one lifecycle owner. On ON_CREATE it takes the owner's
 * lifecycleScope and starts the connection; an OK setup runs connect(), which queries in-app and
 * subscription purchases under a mutex, hands them to syncPurchases and then reloads products.
 * Products come from the IAPS connector's catalogue joined with Play SKU details into
 * PurchaseRecord values. Each purchased, unacknowledged purchase is submitted to the IAPS server,
 * then acknowledged if it is a subscription or consumed otherwise, and the outcome drives
 * purchased, pendingPurchase and billingStatus. Every launch uses the lateinit coroutineScope, so
 * onCreate must run before any of them.
 */
package com.telteno.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import app.core.BillingStatus
import app.core.PurchaseRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.IOException
import java.util.ArrayList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Class that manages everything billing related.
 * It notifies its clients about changes in billing state.
 */
class IabManager private constructor(
    private val context: Context,
    val iapsConnector: IapsConnector,
    private val billingClientProvider: (Context, PurchasesUpdatedListener, BillingClientStateListener) -> BillingClient
) : LifecycleObserver {

    /**
     * The default provider ignores its third argument, because disruptionListener is passed to
     * startConnection in onCreate and reconnect.
     */
    @JvmOverloads
    constructor(context: Context) :
        this(context, DefaultIapsConnector(), { ctx, listener, _ ->
            BillingClient.newBuilder(ctx)
                .setListener(listener)
                .enablePendingPurchases()
                .build()
        })

    // Guards querying of purchases
    private val mutex = Mutex()

    // Contains up-to-date list of products which should be displayed in UI
    val productList = MutableLiveData<List<PurchaseRecord>>()

    private val purchasesLiveData = MutableLiveData<List<Purchase>>()

    // Internal field which is populated by successfully queried purchases from Play Services
    private val queriedPurchasesLiveData = MutableLiveData<List<Purchase>>()

    // Current billing status of the application, i.e. "Ready", "Loading", "No connectivity" etc.
    val billingStatus = MutableLiveData<BillingStatus>(BillingStatus.INITIAL)

    val loading = MutableLiveData<Boolean>()
    val syncing = MutableLiveData<Boolean>()

    // Listens to purchase updates from Play
    private val notifyPurchase: PurchasesUpdatedListener = PurchaseUpdateListener(this)

    // Handles billing disruptions
    private val disruptionListener = BillingSetupListener(this)
    /**
     * Property initializers run in textual order, so notifyPurchase and disruptionListener must
     * stay above this line or the provider would receive them before they are set.
     */
    var billingClient = billingClientProvider(context, notifyPurchase, disruptionListener)
    /**
     * A fixed wait before each reconnect; it does not grow between attempts.
     */
    private var connectionDelayMs = 1000

    // Config parameters for reconnection
    private var maxConnectRetries = 3
    private var maxQueryRetries = 3

    // Starts loading the products when the client is connected and no other operation is running
    fun loadProducts(): Boolean {
        // Returns false while the client is not ready or while the status is anything outside the
        // listed ones (LOADING, PURCHASING or CONSUMING, for example), so a second load does not
        // start on top of a running operation.
        val status = billingStatus.value
        if (!billingClient.isReady) {
            return false
        } else if (status == BillingStatus.READY || status == BillingStatus.CONNECTING
                || status == BillingStatus.Error.PRODUCTS || status == BillingStatus.Error.NO_CONNECTION
                || status == BillingStatus.Error.GENERAL) {
            // true means only that the load was launched; fetchProducts later sets READY or an
            // error status.
            coroutineScope.launch(Dispatchers.Main) {
                billingStatus.value = BillingStatus.LOADING
                productList.value = fetchProducts()
            }
            return true
        }
        return false
    }

    // Launches standard purchase flow
    fun launchPurchaseFlow(activity: Activity, product: PurchaseRecord) {
        val skuDetails = product.skuDetails
        val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        try {
            // PURCHASING is not in loadProducts' accepted list, so product loads are refused while
            // the flow is open.
            billingStatus.value = BillingStatus.PURCHASING
            // This returns once the flow is shown; the purchase itself arrives later through
            // PurchaseUpdateListener.
            val response = billingClient.launchBillingFlow(activity, flowParams)

            if (response.responseCode != BillingClient.BillingResponseCode.OK) {
                throw IabBillingClientException(response.responseCode, response.debugMessage)
            }
        } catch (exc: IabException) {
            billingStatus.value = BillingStatus.Error.GENERAL
        }
    }

    private fun syncPurchases(result: BillingResult, purchases: List<Purchase>) {
        // The launch returns at once, so when queryPurchases calls this, the handling runs after
        // the mutex has been released.
        coroutineScope.launch(Dispatchers.Main) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Each purchase is handled on its own: any of the caught exceptions becomes ERROR
                // for that purchase only, and the remaining purchases are still handled in list
                // order.
                purchases.forEach {
                    val outcome = try {
                        handlePurchase(it)
                    } catch (exc: IabException) {
                        Outcome.ERROR
                    } catch (exc: IOException) {
                        Outcome.ERROR
                    } catch (exc: NoSuchElementException) {
                        // its product is not loaded yet (productList): retried later
                        Outcome.ERROR
                    } catch (exc: NullPointerException) {
                        Outcome.ERROR
                    }
                    onHandled(it, outcome)
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) {
        // lifecycleScope is cancelled when the owner is destroyed, which also cancels pending
        // reconnects and queries.
        coroutineScope = owner.lifecycleScope
        billingStatus.value = BillingStatus.CONNECTING
        // The setup result arrives in disruptionListener.onBillingSetupFinished, which starts
        // connect().
        billingClient.startConnection(disruptionListener)
    }

    // In case of billing disruption reconnect to Play
    private fun reconnect() {
        // The status goes back to CONNECTING so loadProducts treats the client as in a retryable
        // state.
        billingStatus.value = BillingStatus.CONNECTING
        billingClient.startConnection(disruptionListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // endConnection runs on ON_DESTROY; the coroutines launched here are cancelled along with
        // the lifecycleScope.
        billingClient.endConnection()
    }

    lateinit var coroutineScope: CoroutineScope

    /**
     * PENDING marks a purchase not yet in the PURCHASED state; onHandled leaves it untouched.
     */
    enum class Outcome { HANDLED, PENDING, ERROR }

    // Registers an unacknowledged purchase with the backend, then acknowledges it
    // if it's a subscription or consumes it otherwise
    private suspend fun handlePurchase(purchase: Purchase): Outcome {
        // Purchases still awaiting payment are neither submitted nor acknowledged.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return Outcome.PENDING
        }
        try {
            // A purchase that is already acknowledged skips straight to HANDLED, and onHandled
            // then leaves purchased unchanged because it checks the same flag.
            if (!purchase.isAcknowledged) {
                val accountId = purchase.accountIdentifiers?.obfuscatedAccountId
                billingStatus.value = BillingStatus.CONSUMING
                // Only the first SKU of a purchase is used, both here and in the productList
                // lookup below.
                val productId = purchase.skus[0]
                val aid = accountId ?: ""
                val receipt = purchase.originalJson
                val signature = purchase.signature
                // Submitting comes before acknowledging or consuming, so an IAPsException leaves
                // the purchase unacknowledged and it is returned again by the next queryPurchases.
                iapsConnector.submitPurchase(productId, aid, receipt, signature)
                // If productList was never set, !! throws NullPointerException; if the product is
                // missing, first throws NoSuchElementException; syncPurchases turns both into
                // ERROR.
                val product = productList.value!!.first { it.productId == purchase.skus[0] }
                val type = product.skuDetails.type
                if (type == BillingClient.SkuType.SUBS) {
                    val acknowledgeParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    // Suspends until PurchaseAcknowledgementListener resumes; a non-OK answer is
                    // thrown here as IabBillingClientException.
                    suspendCoroutine<Unit> { cont ->
                        billingClient.acknowledgePurchase(
                            acknowledgeParams,
                            PurchaseAcknowledgementListener(cont, purchase))
                    }
                } else {
                    consumePurchase(purchase)
                }
            }
        } catch (exc: IAPsException) {
            return Outcome.ERROR
        }
        return Outcome.HANDLED
    }

    // A newly verified purchase is announced (purchased) and billing is ready again; one the IAPS
    // server did not accept is kept for retryPurchases().
    private fun onHandled(purchase: Purchase, outcome: Outcome) {
        // The isAcknowledged flag read here is the one the purchase carried when it arrived, so it
        // separates newly handled purchases from ones acknowledged earlier.
        when (outcome) {
            Outcome.HANDLED -> if (!purchase.isAcknowledged) {
                purchased.value = true
                billingStatus.value = BillingStatus.READY
            }
            Outcome.ERROR -> {
                // Only the most recent failed purchase is kept; an earlier one is overwritten.
                pendingPurchase = purchase
                billingStatus.value = BillingStatus.Error.VerificationFailed
            }
            Outcome.PENDING -> Unit
        }
    }

    // The names the purchase view model (app.core.PurchaseViewModel) uses.

    /** True once a new purchase was verified and acknowledged or consumed; the reader resets it. */
    val purchased = MutableLiveData<Boolean>()

    /** The last purchase the IAPS server did not accept. */
    var pendingPurchase: Purchase? = null

    /** The IAPS server (billingKey: base URL, billingSecret: client id) and user (uuid). */
    val settings = Settings()

    /**
     * Same checks and result as loadProducts.
     */
    fun queryProducts(): Boolean = loadProducts()

    /** Queries the purchases again and submits the ones not yet acknowledged. */
    fun retryPurchases() {
        // connect() queries purchases again, so unacknowledged ones pass through syncPurchases
        // once more, and then products are reloaded.
        coroutineScope.launch(Dispatchers.Main) { connect() }
    }

    /**
     * Each setter casts iapsConnector to DefaultIapsConnector, so these setters throw
     * ClassCastException with any other connector.
     */
    inner class Settings {
        fun setBillingKey(value: String) {
            (iapsConnector as DefaultIapsConnector).baseUrl = value
        }

        fun setBillingSecret(value: String) {
            (iapsConnector as DefaultIapsConnector).clientId = value
        }

        fun setUuid(value: String) {
            (iapsConnector as DefaultIapsConnector).uuid = value
        }
    }

    private suspend fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken).build()

        // Suspends on the consumeAsync wrapper at the end of this file until Play answers.
        val result = billingClient.consumePurchase(consumeParams).billingResult
        // A non-OK consume is thrown so handlePurchase does not return HANDLED.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw IabBillingClientException(result.responseCode, result.debugMessage)
        }
    }

    private suspend fun connect() {
        // Errors from the query only set a status; the product load below still runs.
        try {
            queriedPurchasesLiveData.value = queryPurchases()
        } catch (exc: IabBillingClientException) {
            billingStatus.value = BillingStatus.fromError(exc.code)
        } catch (exc: IOException) {
            billingStatus.value = BillingStatus.Error.NO_CONNECTION
        }
        // This load goes ahead only if the status left by the query is one loadProducts accepts:
        // after an IOException it is NO_CONNECTION, which is accepted.
        loadProducts()
    }

    private suspend fun querySkuDetails(type: String, skus: List<String>): List<SkuDetails> {
        // An empty SKU list returns at once without a call to Play.
        if (skus.isEmpty()) {
            return emptyList()
        }
        val params = SkuDetailsParams.newBuilder()
            .setType(type)
            .setSkusList(ArrayList(skus)).build()
        try {
            val skuDetailsResult = billingClient.querySkuDetails(params)
            val result = skuDetailsResult.billingResult
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                throw IabBillingClientException(result.responseCode, result.debugMessage)
            }
            return skuDetailsResult.skuDetailsList!!
        } catch (exc: IabBillingClientException) {
            billingStatus.value = BillingStatus.fromError(exc.code)
            return emptyList()
        } catch (exc: IAPsException) {
            billingStatus.value = BillingStatus.Error.PRODUCTS
            return emptyList()
        }
    }

    /**
     * The mutex is held across both purchase queries and their SKU lookups, so two connects cannot
     * query at the same time.
     */
    private suspend fun queryPurchases(): List<Purchase> = mutex.withLock {
        val purchasesResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        val result = purchasesResult.billingResult
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            throw IabBillingClientException(result.responseCode, result.debugMessage)
        }
        val purchases = purchasesResult.purchasesList ?: listOf()
        val allPurchases = purchases.toMutableList()
        val skuDetails = querySkuDetails(BillingClient.SkuType.INAPP, purchases.map { it.skus[0] }).toMutableList()

        // Subscriptions are added only when Play reports the feature as supported; otherwise the
        // result holds in-app purchases alone.
        if (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode
                == BillingClient.BillingResponseCode.OK) {
            val subscriptionsResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            val subResult = subscriptionsResult.billingResult
            if (subResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw IabBillingClientException(subResult.responseCode, subResult.debugMessage)
            }
            val subscriptions = subscriptionsResult.purchasesList ?: listOf()
            allPurchases.addAll(subscriptions)
            skuDetails.addAll(querySkuDetails(BillingClient.SkuType.SUBS, subscriptions.map { it.skus[0] }))
        }

        if (allPurchases.isNotEmpty()) {
            // The in-app result is passed on; the subscription result has already been checked
            // above.
            syncPurchases(purchasesResult.billingResult, allPurchases)
        } else {
            // With no purchases at all, billing is marked ready directly, since syncPurchases has
            // nothing to report.
            billingStatus.value = BillingStatus.READY
        }
        allPurchases
    }

    suspend fun fetchProducts(): List<PurchaseRecord> {
        val products = mutableListOf<PurchaseRecord>()
        var hasError = false
        try {
            // The connector's map is keyed by SKU; its info decides whether each SKU is queried as
            // a subscription.
            val productInfo = iapsConnector.getProducts()
            // CONTINUOUS products go to SUBS and everything else to INAPP. For a map {a: one-time,
            // b: CONTINUOUS}, inappSkus is [a] and subsSkus is [b].
            val inappSkus = productInfo.mapNotNull { (sku, info) ->
                if (ProductType.fromValue(info.subscriptionType) == ProductType.CONTINUOUS) null else sku
            }
            val subsSkus = (productInfo.keys - inappSkus).toList()
            val skuDetails = querySkuDetails(BillingClient.SkuType.INAPP, inappSkus) +
                querySkuDetails(BillingClient.SkuType.SUBS, subsSkus)
            // Products without Play details are dropped: if Play returns details only for a, the
            // result is [a]. The list follows the map's iteration order.
            productInfo.mapNotNull { (sku, info) ->
                skuDetails.find { it.sku == sku }?.let { products.add(PurchaseRecord(sku, info, it)) }
            }
        } catch (exc: IabBillingClientException) {
            billingStatus.value = BillingStatus.fromError(exc.code)
            hasError = true
        } catch (exc: IAPsException) {
            billingStatus.value = BillingStatus.Error.PRODUCTS
            hasError = true
        } catch (exc: IOException) {
            billingStatus.value = BillingStatus.Error.NO_CONNECTION
            hasError = true
        }
        // READY is set only when none of the three exceptions reached this method.
        if (!hasError) {
            billingStatus.value = BillingStatus.READY
        }
        return products
    }

    // Purchase updates from Play: new purchases are synced, a cancelled flow leaves billing ready.
    private class PurchaseUpdateListener(private val manager: IabManager) : PurchasesUpdatedListener {
        /**
         * postValue can be called from any thread, unlike setting value.
         */
        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
            when {
                billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null ->
                    manager.syncPurchases(billingResult, purchases)
                // A cancelled flow returns billing to READY, so loadProducts is accepted again.
                billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED ->
                    manager.billingStatus.postValue(BillingStatus.READY)
                else -> manager.billingStatus.postValue(BillingStatus.fromError(billingResult.responseCode))
            }
        }
    }

    // Connection to Play: once set up, purchases are queried and products loaded; a lost
    // connection is retried a few times after a delay.
    private class BillingSetupListener(private val manager: IabManager) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Setup succeeded, so purchases are queried and products loaded on the main
                // dispatcher.
                manager.coroutineScope.launch(Dispatchers.Main) { manager.connect() }
            } else {
                manager.billingStatus.postValue(BillingStatus.fromError(billingResult.responseCode))
            }
        }

        override fun onBillingServiceDisconnected() {
            // The count is shared across all disconnects of this manager.
            if (manager.maxConnectRetries > 0) {
                manager.maxConnectRetries -= 1
                manager.coroutineScope.launch(Dispatchers.Main) {
                    // The wait runs inside the lifecycle scope, so a reconnect still pending is
                    // dropped when the owner is destroyed.
                    kotlinx.coroutines.delay(manager.connectionDelayMs.toLong())
                    manager.reconnect()
                }
            } else {
                manager.billingStatus.postValue(BillingStatus.Error.NO_CONNECTION)
            }
        }
    }

    // Resumes handlePurchase once Play answered the acknowledgement.
    private class PurchaseAcknowledgementListener(
        private val continuation: kotlin.coroutines.Continuation<Unit>,
        private val purchase: Purchase
    ) : com.android.billingclient.api.AcknowledgePurchaseResponseListener {
        override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                continuation.resume(Unit)
            } else {
                // Resuming with a failure makes the suspended call in handlePurchase throw this
                // exception.
                continuation.resumeWith(Result.failure(
                    IabBillingClientException(billingResult.responseCode, billingResult.debugMessage)))
            }
        }
    }

    class Header(@JvmField var name: String?, @JvmField var value: String?) {
        private constructor() : this(null, null)

        /**
         * TextUtils.equals treats two nulls as equal, and the exact javaClass check means a
         * subclass instance never equals a Header.
         */
        override fun equals(`object`: Any?): Boolean {
            if (this === `object`) {
                return true
            }
            if (`object` == null || javaClass != `object`.javaClass) {
                return false
            }
            val header = `object` as Header
            return TextUtils.equals(name, header.name) && TextUtils.equals(value, header.value)
        }

        override fun hashCode(): Int {
            // The name hash and value hash are combined with the usual multiplier of 31, matching
            // the fields equals compares.
            var result = name!!.hashCode()
            result = 31 * result + value!!.hashCode()
            return result
        }

        override fun toString(): String {
            return "Header[name=$name,value=$value]"
        }
    }
}

/**
 * Play Billing 4.0.0 answers these two queries through callbacks; billing-ktx's suspend
 * extensions (querySkuDetails, consumePurchase) are not served for 4.x, so these two wrap the
 * callback API in suspendCoroutine and give the same results.
 */
private class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/**
 * purchaseToken is carried along, but consumePurchase's caller reads only billingResult.
 */
private class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

/**
 * Suspends until Play's single callback fires; a non-OK result is returned rather than thrown, so
 * callers must check billingResult.
 */
private suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    suspendCoroutine { cont ->
        querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            cont.resume(SkuDetailsResult(billingResult, skuDetailsList))
        }
    }

/**
 * Like querySkuDetails above: suspends until consumeAsync calls back and returns its result and
 * token unchanged.
 */
private suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCoroutine { cont ->
        consumeAsync(params) { billingResult, purchaseToken ->
            cont.resume(ConsumeResult(billingResult, purchaseToken))
        }
    }
