/*
 * Immutable identification for a purchase request: a license key, checked with
 * Preconditions2.checkNotNull, and a uuid stored without any check. equals, hashCode and toString
 * all cover both fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

public final class PurchaseRequestIdentification {
    @SerializedName("license_key")
    private final String licenseKey;
    @SerializedName("uuid")
    private final String uuid;

    public PurchaseRequestIdentification(String licenseKey, String uuid) {
        Preconditions2.checkNotNull(licenseKey, "licenseKey");
        this.licenseKey = licenseKey;
        // uuid may be null here; hashCode counts a null uuid as 0, and equals leaves it to
        // Preconditions2.areEqual.
        this.uuid = uuid;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PurchaseRequestIdentification) {
                PurchaseRequestIdentification other = (PurchaseRequestIdentification) obj;
                return Preconditions2.areEqual((Object) this.licenseKey, (Object) other.licenseKey) && Preconditions2.areEqual((Object) this.uuid, (Object) other.uuid);
            }
            return false;
        }
        return true;
    }


    @Override
    public final int hashCode() {
        String licenseKey = this.licenseKey;
        String uuid = this.uuid;
        // With a null uuid, the hash is just the license key's hashCode times 31.
        return ((licenseKey != null ? licenseKey.hashCode() : 0) * 31) + (uuid != null ? uuid.hashCode() : 0);
    }


    @Override
    public final String toString() {
        return "PurchaseRequestIdentification(licenseKey=" + this.licenseKey + ", uuid=" + this.uuid + ")";
    }

}
