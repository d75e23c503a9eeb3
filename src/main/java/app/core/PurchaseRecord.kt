package app.core

import com.android.billingclient.api.SkuDetails

/**
 * A product offered for purchase: the IAPS product and the store's SKU details.
 */
data class PurchaseRecord(val productId: String, val info: ProductJson, val skuDetails: SkuDetails)
