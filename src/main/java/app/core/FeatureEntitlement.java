/*
 * Immutable entitlement flag whose includedFree is always false, so equality, hashing and the
 * string form depend only on includedFull.
 */
package app.core;

public final class FeatureEntitlement {

    public final boolean includedFree = false;
    public final boolean includedFull;

    public FeatureEntitlement(boolean included) {
        includedFull = included;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FeatureEntitlement)) {
            return false;
        } else {
            FeatureEntitlement other = (FeatureEntitlement) o;
            return this.includedFull == other.includedFull;
        }
    }

    @Override
    public int hashCode() {
        // Starting from 0 gives a hash of 1 for true and 0 for false.
        int result = 0;
        result = 31 * result + (this.includedFull ? 1 : 0);
        return result;
    }



    @Override
    public String toString() {
        // The string form names the type FeatureIncluded rather than the class name.
        return "FeatureIncluded(includedFree=" + false + ", includedFull=" + includedFull + ')';
    }
}
