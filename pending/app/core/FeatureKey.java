/*
 * Pairs an API key with a Feature as an immutable value object, so two instances built from equal
 * parts compare equal, hash alike and can serve as map or set keys.
 */
package app.core;

import com.google.android.gms.common.Feature;

public final class FeatureKey {

    FeatureKey(ApiKey apiKey, Feature feature) {
        this.apiKey = apiKey;
        this.feature = feature;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof FeatureKey) {
            FeatureKey featureKey = (FeatureKey) obj;
            if (ObjectsHelper.equal(apiKey, featureKey.apiKey)
                && ObjectsHelper.equal(feature, featureKey.feature))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the two fields that equals compares, so equal keys always produce the
        // same hash code.
        return ObjectsHelper.hash(apiKey, feature);
    }

    @Override
    public String toString() {
        return ObjectsHelper.toStringHelper(this).add("key", apiKey).add("feature", feature).toString();
    }

    private final ApiKey<?> apiKey;
    private final Feature feature;
}
