/*
 * An immutable purchase request body for Gson: a product id, an identification and purchase data,
 * under the JSON names product_id, identification and purchase_data. The constructor passes each
 * argument to Preconditions2.checkNotNull before storing it. equals, hashCode and toString compare
 * and print all three fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class PurchaseRequest {
	@SerializedName(value = "product_id")
	private final String productId;
	@SerializedName(value = "identification")
	private final PurchaseRequestIdentification identification;
	@SerializedName(value = "purchase_data")
	private final PurchaseRequestData data;

	public PurchaseRequest(String productId, PurchaseRequestIdentification identification,
			PurchaseRequestData dataId) {
		Preconditions2.checkNotNull(productId, "productId");
		Preconditions2.checkNotNull(identification, "identification");
		Preconditions2.checkNotNull(dataId, "data");
		this.productId = productId;
		this.identification = identification;
		this.data = dataId;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PurchaseRequest) {
				PurchaseRequest other = (PurchaseRequest) obj;
                return Preconditions2.areEqual((Object) this.productId, (Object) other.productId) && Preconditions2.areEqual(this.identification, other.identification) && Preconditions2.areEqual(this.data, other.data);
            }
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		String productId = this.productId;
		PurchaseRequestIdentification identification = this.identification;
		PurchaseRequestData data = this.data;
		// Fields combine with a factor of 31, so hash = (productId * 31 + identification) * 31 +
		// data, where each term is that field's hashCode, or 0 for null.
		return ((((productId != null ? productId.hashCode() : 0) * 31) + (identification != null ? identification.hashCode()
				: 0)) * 31) + (data != null ? data.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "PurchaseRequest(productId=" + this.productId + ", identification=" + this.identification + ", data="
				+ this.data + ")";
	}

}
