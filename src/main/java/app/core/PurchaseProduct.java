/*
 * Immutable description of a product for purchase: title, price and productId, plus an optional
 * Activity.
 */
package app.core;

import android.app.Activity;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseProduct {

    public final String title;
    public final String price;
    public final String productId;
    public final Activity activity;

    /**
     * Delegates to the full constructor with a null activity, for callers that have no Activity.
     */
    public PurchaseProduct(String productTitle, String productPrice, String productId) {
        this(productTitle, productPrice, productId, null);
    }

    public PurchaseProduct(String productTitle, String productPrice, String productId, Activity activity) {
        // Only productId is checked for null here; title, price and activity may be null, which is
        // why hashCode guards each of them.
        Intrinsics.checkParameterIsNotNull(productId, "productId");
        this.title = productTitle;
        this.price = productPrice;
        this.productId = productId;
        this.activity = activity;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PurchaseProduct)) {
            return false;
        } else {
            PurchaseProduct other = (PurchaseProduct) o;
            // The activity is part of equality, so the same product held with two different
            // Activity instances compares unequal.
            return Intrinsics.areEqual(this.title, other.title)
                   && Intrinsics.areEqual(this.price, other.price)
                   && Intrinsics.areEqual(this.productId, other.productId)
                   && Intrinsics.areEqual(this.activity, other.activity);
        }
    }


    @Override
    public int hashCode() {
        // The hash folds the fields in order as ((h(title) * 31 + h(price)) * 31 + h(productId)) *
        // 31 + h(activity), with 0 for any null field.
        int result = this.title != null ? this.title.hashCode() : 0;
        result = 31 * result + (this.price != null ? this.price.hashCode() : 0);
        result = 31 * result + (this.productId != null ? this.productId.hashCode() : 0);
        result = 31 * result + (this.activity != null ? this.activity.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        // The string labels the type InAppPurchaseProduct and the first two fields productTitle
        // and productPrice.
        return "InAppPurchaseProduct(productTitle=" + this.title + ", productPrice=" + this.price + ", productId=" + this.productId + ", activity=" + this.activity + ')';
    }
}
