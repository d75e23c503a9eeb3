/*
 * An immutable value holding the active and userEnabled flags for a browsing-protection change,
 * compared, hashed and printed by both flags.
 */
package app.core;

public final class SetBrowsingProtectionParams {
    final boolean userEnabled;
    final boolean  active;
    
    /**
     * The fields are declared in the other order, but each is assigned by name, so active and
     * userEnabled are never swapped.
     */
    public SetBrowsingProtectionParams(final boolean active, final boolean userEnabled) {
        super();
        this.active = active;
        this.userEnabled = userEnabled;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof SetBrowsingProtectionParams) {
                final SetBrowsingProtectionParams setBrowsingProtectionParams = (SetBrowsingProtectionParams)other;
                if (this.active == setBrowsingProtectionParams.active && this.userEnabled == setBrowsingProtectionParams.userEnabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // True counts as 1, so active=true with userEnabled=false hashes to 31 and both true to
        // 32; equal objects therefore always hash alike.
        return (this.active?1:0) * 31 + (this.userEnabled?1:0);
    }
    
    @Override
    public final String toString() {
        return new StringBuilder("SetBrowsingProtectionParams(active=").append(this.active).append(", userEnabled=").append(this.userEnabled).append(")").toString();
    }
}
