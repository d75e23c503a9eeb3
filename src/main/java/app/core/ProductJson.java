/*
 * A Gson model of one product's subscription terms, with value-based equals, hashCode and toString
 * over its three fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final  class ProductJson {
	@SerializedName(value = "subscription_length")
	int subscriptionLength;
	@SerializedName(value = "subscription_license_size")
	int subscriptionLicenseSize;
	@SerializedName(value = "subscription_type")
	public String subscriptionType;

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof ProductJson) {
				ProductJson other = (ProductJson) obj;
                // The ints compare by value, and the type string is compared through
                // Preconditions2.areEqual.
                return this.subscriptionLength == other.subscriptionLength && this.subscriptionLicenseSize == other.subscriptionLicenseSize && Preconditions2.areEqual((Object) this.subscriptionType, (Object) other.subscriptionType);
            }
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int length = this.subscriptionLength;
		int licenseSize = this.subscriptionLicenseSize;
		String subscriptionType = this.subscriptionType;
		// A null type contributes 0; for example, length 12, license size 1 and a null type give
		// (12 * 31 + 1) * 31 = 11563.
		return (((length * 31) + licenseSize) * 31) + (subscriptionType != null ? subscriptionType.hashCode() : 0);
	}

	@Override
	public final String toString() {
		return "ProductJSON(subscriptionLength=" + this.subscriptionLength + ", subscriptionLicenseSize="
				+ this.subscriptionLicenseSize + ", subscriptionType=" + this.subscriptionType + ")";
	}

}
