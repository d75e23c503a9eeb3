/*
 * Holds the map from protection module to feature entitlement that a provisioning-state
 * observation starts with, and gives the holder value equality based only on that map.
 */
package app.core;

import java.util.Map;

public final class ObserveProvisioningStateUseCaseParams {

    /**
     * 功能映射
     */
    final Map<ProtectionModule, FeatureEntitlement> features;

    /**
     * 初始化对象
     *
     * @param features 功能映射
     */
    public ObserveProvisioningStateUseCaseParams(Map<ProtectionModule, FeatureEntitlement> features) {
        // A missing map is rejected here, so features is expected to be non-null for the life of
        // the object; the reference is stored as passed.
        Preconditions2.checkParameter(features, "features");
        this.features = features;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ObserveProvisioningStateUseCaseParams) {
                ObserveProvisioningStateUseCaseParams other = (ObserveProvisioningStateUseCaseParams) obj;
                // Two params objects are equal when their maps compare equal, so instances built
                // from different but equal maps count as the same request.
                if (Preconditions2.areEqual(features, other.features)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Map<ProtectionModule, FeatureEntitlement> map = features;
        // Uses the map's own hash so that objects equal under equals hash alike; the null branch
        // yields 0.
        return map != null ? map.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ObserveProvisioningStateUseCaseParams(features=" + features + ")";
    }
}
