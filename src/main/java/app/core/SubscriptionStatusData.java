/*
 * Groups a subscription's service state, its expiration info and its entitlement offering into one
 * value object, and any of the three may be null. Equality and hashing go field by field and
 * descend into the nested EntsOffering and Vpn classes. Their fields are public and mutable, so a
 * change after construction changes the enclosing object's hash.
 */
package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

/**
 * @property subscriptionStatus Overall subscription status
 * @property expirationInfo Current expiration information
 * @property entsOffering Current ENTS entitlements
 */
public final class SubscriptionStatusData {

    public final ServiceState subscriptionStatus;
    public final ExpirationInfo expirationInfo;
    public final EntsOffering entsOffering;

    public SubscriptionStatusData(ServiceState subscriptionStatus, ExpirationInfo expirationInfo, EntsOffering entsOffering) {
        this.subscriptionStatus = subscriptionStatus;
        this.expirationInfo = expirationInfo;
        this.entsOffering = entsOffering;
    }

    /**
     * Equal when all three parts match pairwise through Preconditions2.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubscriptionStatusData) {
                SubscriptionStatusData that = (SubscriptionStatusData) other;
                if (Preconditions2.areEqual(this.subscriptionStatus, that.subscriptionStatus) && Preconditions2.areEqual(this.expirationInfo, that.expirationInfo) && Preconditions2.areEqual(this.entsOffering, that.entsOffering)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Treats any null part as hash 0 and combines the parts as (status*31 + expiration)*31 +
     * offering. For example, part hashes 2, 3 and 1 give (62 + 3)*31 + 1 = 2016.
     */
    @Override
    public final int hashCode() {
        int result;
        ServiceState status = this.subscriptionStatus;
        int offeringHash = 0;
        int statusHash;
        if (status != null) {
            statusHash = status.hashCode();
        } else {
            statusHash = 0;
        }

        ExpirationInfo expiration = this.expirationInfo;
        int expirationHash;
        if (expiration != null) {
            expirationHash = expiration.hashCode();
        } else {
            expirationHash = 0;
        }

        EntsOffering offering = this.entsOffering;
        if (offering != null) {
            offeringHash = offering.hashCode();
        }

        result = statusHash * 31;
        return (result + expirationHash) * 31 + offeringHash;
    }

    @Override
    public final String toString() {
        return "SubscriptionStatusData(subscriptionStatus=" + this.subscriptionStatus + ", expirationInfo=" + this.expirationInfo + ", entsOffering=" + this.entsOffering + ")";
    }

    /**
     * @property vpn Current ENTS entitlements for VPN
     */
    public static final class EntsOffering {

        /**
         * No constructor sets this field, so it stays null until assigned. A null vpn hashes to 0
         * in the hashCode below.
         */
        public Vpn vpn;

        /**
         * Holds a single flag, which is false until assigned.
         */
        public static final class Vpn {

            /**
             * @property enabled Specifies if the VPN offering is enabled
             */
            public boolean enabled;

            /**
             * Two Vpn objects are equal when their enabled flags match.
             */
            @Override
            public final boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof Vpn) {
                        Vpn that = (Vpn) other;
                        if (this.enabled == that.enabled) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }

            /**
             * Maps true to 1 and false to 0, so the hash agrees with equals on the flag.
             */
            @Override
            public final int hashCode() {
                int value = enabled ? 1 : 0;
                if (value != 0) {
                    value = 1;
                }

                return value;
            }

            @Override
            public final String toString() {
                return "Vpn(enabled=" + this.enabled + ")";
            }

        }

        /**
         * Compares the nested vpn through Preconditions2.areEqual, so two offerings that both have
         * a null vpn match.
         */
        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof EntsOffering) {
                    EntsOffering that = (EntsOffering) other;
                    if (Preconditions2.areEqual(this.vpn, that.vpn)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Uses the nested Vpn hash, so it is 1, 0, or 0 when vpn is null.
         */
        @Override
        public final int hashCode() {
            Vpn vpn = this.vpn;
            return vpn != null ? vpn.hashCode() : 0;
        }

        @Override
        public final String toString() {
            return "EntsOffering(vpn=" + this.vpn + ")";
        }

    }
}
