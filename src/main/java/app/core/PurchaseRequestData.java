/*
 * An immutable receipt and signature pair sent as purchase_data; both are checked with
 * Preconditions2.checkNotNull in the constructor and are compared, hashed and printed together.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class PurchaseRequestData {
	@SerializedName(value = "receipt")
	private final String receipt;
	@SerializedName(value = "signature")
	private final String signature;

	public PurchaseRequestData(String receipt, String signature) {
		Preconditions2.checkNotNull(receipt, "receipt");
		Preconditions2.checkNotNull(signature, "signature");
		this.receipt = receipt;
		this.signature = signature;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PurchaseRequestData) {
				PurchaseRequestData other = (PurchaseRequestData) obj;
                return Preconditions2.areEqual((Object) this.receipt, (Object) other.receipt) && Preconditions2.areEqual((Object) this.signature, (Object) other.signature);
            }
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String receipt = this.receipt;
		String signature = this.signature;
		// For example, if the receipt hashes to 2 and the signature to 5, the result is 2 * 31 + 5
		// = 67.
		return ((receipt != null ? receipt.hashCode() : 0) * 31) + (signature != null ? signature.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "PurchaseRequestData(receipt=" + this.receipt + ", signature=" + this.signature + ")";
	}

}
