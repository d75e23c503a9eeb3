/*
 * A Gson response body holding the product list as a map from string keys to ProductJson, with
 * equals and hashCode delegating to that map.
 */
package app.core;

import java.util.Map;
import com.google.gson.annotations.SerializedName;

public final  class ProductResponse {
	@SerializedName(value = "product_list")
	Map<String, ProductJson> productJsonList;

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ProductResponse) {
				ProductResponse other = (ProductResponse) obj;
				if (Preconditions2.areEqual(this.productJsonList, other.productJsonList)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Map<String, ProductJson> productJsonList = this.productJsonList;
		// An absent map hashes as 0, and toString prints the map in its own format.
		return productJsonList != null ? productJsonList.hashCode() : 0;
	}

	@Override
	public final String toString() {
		return "ProductResponse(productJSONList=" + this.productJsonList + ")";
	}
}
