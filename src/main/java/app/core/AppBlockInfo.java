/*
 * Immutable value pairing a BlockReason with whether the home button was used, whose equality,
 * hash and text forms are built from both fields.
 */
package app.core;

public final class AppBlockInfo {
    /** Reason for the block. */
    public final BlockReason blockReason;

    /** Whether the user used the home button. */
    public final boolean usedHomeButton;

    public AppBlockInfo(BlockReason blockReason, boolean usedHomeButton) {
        // Only the reason is checked; the flag is a primitive and always has a value.
        Preconditions2.requireNotNull(blockReason, "blockReason");

        this.blockReason = blockReason;
        this.usedHomeButton = usedHomeButton;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof AppBlockInfo) {
            AppBlockInfo other = (AppBlockInfo) obj;
            return Preconditions2.areEqual(blockReason, other.blockReason)
                    && (usedHomeButton == other.usedHomeButton);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = blockReason != null ? blockReason.hashCode() : 0;
        // The flag adds 1 or 0 after a multiply by 31, so a reason hashing to 10 with the flag set
        // gives 10*31+1 = 311.
        hash = hash * 31 + (usedHomeButton ? 1 : 0);
        return hash;
    }

    @Override
    public final String toString() {
        return "AppControlBlockInfo(blockReason=" + blockReason
                + ", usedHomeButton=" + usedHomeButton + ")";
    }
}
