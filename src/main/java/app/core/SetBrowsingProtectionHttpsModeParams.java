/*
 * An immutable value holding the active and userEnabled flags for an HTTPS-mode change, with
 * equality, hash code and text form all based on both flags.
 */
package app.core;

public final class SetBrowsingProtectionHttpsModeParams {
    final boolean  active;
    final boolean userEnabled;

    public SetBrowsingProtectionHttpsModeParams(final boolean active, final boolean userEnabled) {
        super();
        this.active = active;
        this.userEnabled = userEnabled;
    }

    @Override
    public final boolean equals(final Object other) {
        // Identity returns true at once. Any other object is equal only if it is this class with
        // both flags matching, so null and other types give false.
        if (this != other) {
            if (other instanceof SetBrowsingProtectionHttpsModeParams) {
                final SetBrowsingProtectionHttpsModeParams setBrowsingProtectionHttpsModeParams = (SetBrowsingProtectionHttpsModeParams)other;
                if (this.active == setBrowsingProtectionHttpsModeParams.active && this.userEnabled == setBrowsingProtectionHttpsModeParams.userEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The four flag pairs map to distinct hashes: false/false gives 0, false/true gives 1,
        // true/false gives 31 and true/true gives 32.
        return (this.active?1:0) * 31 + (this.userEnabled?1:0);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetBrowsingProtectionHttpsModeParams(active=").append(this.active).append(", userEnabled=").append(this.userEnabled).append(")").toString();
    }
}
