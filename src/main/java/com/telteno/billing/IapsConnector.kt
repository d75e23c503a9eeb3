package com.telteno.billing

import app.core.ProductJson

/**
 * The in-app purchase server (IAPS): the products on sale, and the verification of a purchase
 * before it is acknowledged or consumed.
 */
interface IapsConnector {
    @Throws(IAPsException::class)
    suspend fun getProducts(): Map<String, ProductJson>

    @Throws(IAPsException::class)
    suspend fun submitPurchase(productId: String, accountId: String, receipt: String, signature: String)
}

/**
 * The IAPS product types; only CONTINUOUS (a subscription) is told apart.
 */
enum class ProductType {
    CONTINUOUS,
    OTHER;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): ProductType =
            if (CONTINUOUS.name.equals(value, ignoreCase = true)) CONTINUOUS else OTHER
    }
}
