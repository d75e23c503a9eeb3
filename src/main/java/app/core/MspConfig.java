/*
 * Immutable settings object made of six caller-supplied strings and four values that the
 * constructor fixes: port 443, a subscription check cycle of 1, a cycle length of 0 minutes, and
 * randomization switched on. It defines equals, hashCode and toString, so configs can be compared,
 * used as hash keys and logged as values.
 */
package app.core;

public final class MspConfig {

    public final String address;

    public final String filePath;
    public final String clientType;
    public final String customerDeviceType;
    public final String androidPlatformPrefix;
    public final String product;

    /**
     * Each of the six strings goes to Preconditions2.checkParameterIsNotNull with its parameter
     * name before it is stored. The other four fields get the same constants in every instance, so
     * two configs can differ only in their strings.
     */
    public MspConfig(String address, String filePath, String clientType, String customerDeviceType, String androidPlatformPrefix, String product) {
        Preconditions2.checkParameterIsNotNull(address, "address");
        Preconditions2.checkParameterIsNotNull(filePath, "filePath");
        Preconditions2.checkParameterIsNotNull(clientType, "clientType");
        Preconditions2.checkParameterIsNotNull(customerDeviceType, "customerDeviceType");
        Preconditions2.checkParameterIsNotNull(androidPlatformPrefix, "androidPlatformPrefix");
        Preconditions2.checkParameterIsNotNull(product, "product");
        this.address = address;
        this.port = 443;
        this.filePath = filePath;
        this.clientType = clientType;
        this.customerDeviceType = customerDeviceType;
        this.androidPlatformPrefix = androidPlatformPrefix;
        this.product = product;
        this.subscriptionCheckCycleMinutes = 0;
        this.subscriptionCheckCycle = 1;
        this.subscriptionCheckRandomize = true;
    }

    /**
     * These are not constructor parameters. Every instance holds 0, 1 and true here.
     */
    public final int subscriptionCheckCycleMinutes;
    public final int subscriptionCheckCycle;
    public final boolean subscriptionCheckRandomize;

    /**
     * Always 443 (HTTPS).
     */
    public final int port;

    /**
     * Compares only the six string fields. Port and the subscription fields need no check because
     * the constructor gives them the same value in every instance.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MspConfig) {
                MspConfig that = (MspConfig) other;
                if (Preconditions2.areEqual((Object) this.address, (Object) that.address) && Preconditions2.areEqual((Object) this.filePath, (Object) that.filePath) && Preconditions2.areEqual((Object) this.clientType, (Object) that.clientType) && Preconditions2.areEqual((Object) this.customerDeviceType, (Object) that.customerDeviceType) && Preconditions2.areEqual((Object) this.androidPlatformPrefix, (Object) that.androidPlatformPrefix) && Preconditions2.areEqual((Object) this.product, (Object) that.product)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines all ten fields with the usual multiplier of 31. The fixed fields add the same
     * amount to every hash, so any two objects that are equal under equals still get the same
     * hash, as the hashCode contract requires.
     */
    @Override
    public final int hashCode() {
        int result = this.address != null ? this.address.hashCode() : 0;
        result = result * 31 + this.port;
        result = result * 31 + (this.filePath != null ? this.filePath.hashCode() : 0);
        result = result * 31 + (this.clientType != null ? this.clientType.hashCode() : 0);
        result = result * 31 + (this.customerDeviceType != null ? this.customerDeviceType.hashCode() : 0);
        result = result * 31 + (this.androidPlatformPrefix != null ? this.androidPlatformPrefix.hashCode() : 0);
        result = result * 31 + (this.product != null ? this.product.hashCode() : 0);
        result = result * 31 + this.subscriptionCheckCycleMinutes;
        result = result * 31 + this.subscriptionCheckCycle;
        return result * 31 + (this.subscriptionCheckRandomize ? 1 : 0);
    }

    /**
     * Lists all ten fields, fixed ones included, for logging.
     */
    @Override
    public final String toString() {
        return "MspConfig(address=" + this.address + ", port=" + this.port + ", filePath=" + this.filePath + ", clientType=" + this.clientType + ", customerDeviceType=" + this.customerDeviceType + ", androidPlatformPrefix=" + this.androidPlatformPrefix + ", product=" + this.product + ", subscriptionCheckCycleMinutes=" + this.subscriptionCheckCycleMinutes + ", subscriptionCheckCycle=" + this.subscriptionCheckCycle + ", subscriptionCheckRandomize=" + this.subscriptionCheckRandomize + ")";
    }
}
