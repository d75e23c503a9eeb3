/*
 * A purchase result read by Gson, with the expiry and purchase dates kept as raw strings and a
 * nullable Boolean for original_purchase, plus value-based equals, hashCode and toString over
 * those three fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final  class PurchaseResponse {
	@SerializedName(value = "expiry_date")
	String expiryDate;
	@SerializedName(value = "purchase_date")
	String purchaseDate;
	@SerializedName(value = "original_purchase")
	Boolean originalPurchase;

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PurchaseResponse) {
				PurchaseResponse other = (PurchaseResponse) obj;
                return Preconditions2.areEqual((Object) this.expiryDate, (Object) other.expiryDate) && Preconditions2.areEqual((Object) this.purchaseDate, (Object) other.purchaseDate) && Preconditions2.areEqual(this.originalPurchase, other.originalPurchase);
            }
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String expiryDate = this.expiryDate;
		String purchaseDate = this.purchaseDate;
		Boolean originalPurchase = this.originalPurchase;
		// Each null field contributes 0, so a response with every field null hashes to 0.
		return (((expiryDate != null ? expiryDate.hashCode() : 0) * 31) + (purchaseDate != null ? purchaseDate.hashCode() : 0))
				* 31 + (originalPurchase != null ? originalPurchase.hashCode() : 0);
	}

	@Override
	public final String toString() {
		// The printed labels follow the JSON names, except original_purchase, which prints as
		// "original".
		return "PurchaseResponse(expiry_date=" + this.expiryDate + ", " + "purchase_date=" + this.purchaseDate + ", "
				+ "original=" + this.originalPurchase + ")";
	}

}
