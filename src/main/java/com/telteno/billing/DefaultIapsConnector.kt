package com.telteno.billing

import app.core.BillingApi
import app.core.BillingClient
import app.core.ProductJson

/**
 * IapsConnector over the IAPS REST client. The server address (baseUrl, clientId) and the user
 * (uuid) are set by the owner before use.
 */
class DefaultIapsConnector(private val api: BillingApi = BillingClient()) : IapsConnector {
    var baseUrl: String
        get() = api.baseUrl
        set(value) { api.baseUrl = value }
    var clientId: String
        get() = api.clientId
        set(value) { api.clientId = value }
    var uuid: String?
        get() = api.uuid
        set(value) { api.uuid = value }

    override suspend fun getProducts(): Map<String, ProductJson> = api.getProducts()

    /**
     * Registers the purchase: the store receipt (Purchase.originalJson) and its signature, for
     * the account (licence key) it was made for.
     */
    override suspend fun submitPurchase(productId: String, accountId: String, receipt: String, signature: String) {
        api.purchase(productId, accountId, receipt, signature)
    }
}
