/*
 * Pairs a device type code with a product category as an immutable value with field-by-field
 * equality and hashing.
 */
package app.core;

/** Immutable data holder for installer URL parameters */
public final class InstallerUrlParams {
    
    public final String deviceTypeCode;
    public final String productCategory;
    
    public InstallerUrlParams(String deviceTypeCode, String productCategory) {
        // Both parameters pass through Preconditions2.checkNotNullParameter, deviceTypeCode first,
        // each checked under its own parameter name.
        Preconditions2.checkNotNullParameter(deviceTypeCode, "deviceTypeCode");
        Preconditions2.checkNotNullParameter(productCategory, "productCategory");
        
        this.deviceTypeCode = deviceTypeCode;
        this.productCategory = productCategory;
    }
    
    @Override
    public final String toString() {
        return "InstallerUrlParams(deviceTypeCode=" + deviceTypeCode + ", productCategory=" + productCategory + ")";
    }
    
    @Override
    public final int hashCode() {
        // Example: for "a" and "b" the hash is 31 * 97 + 98 = 3105, since a one-character String
        // hashes to its char value.
        int result = deviceTypeCode != null ? deviceTypeCode.hashCode() : 0;
        result = 31 * result + (productCategory != null ? productCategory.hashCode() : 0);
        return result;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InstallerUrlParams) {
                InstallerUrlParams that = (InstallerUrlParams) other;
                
                // Fields are compared in turn and the first mismatch returns false; an object of
                // another class also returns false below.
                if (!Preconditions2.areEqual((Object) deviceTypeCode, (Object) that.deviceTypeCode)) {
                    return false;
                }
                if (!Preconditions2.areEqual((Object) productCategory, (Object) that.productCategory)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
