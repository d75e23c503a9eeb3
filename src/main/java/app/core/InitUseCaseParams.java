/*
 * Holds a single reset flag as a value object; equality, the hash and the text form all come from
 * that flag.
 */
package app.core;

public final class InitUseCaseParams {
    final boolean shouldReset;

    public InitUseCaseParams(boolean shouldReset) {
        this.shouldReset = shouldReset;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Equal only to another InitUseCaseParams with the same flag; the identity check comes
        // first.
        return this == obj || ((obj instanceof InitUseCaseParams) && this.shouldReset == ((InitUseCaseParams) obj).shouldReset);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, so equal objects share a hash.
        boolean shouldReset = this.shouldReset;
        if (shouldReset) {
            return 1;
        }
        return shouldReset ? 1 : 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "InitUseCaseParams(shouldReset=" + this.shouldReset + ")";
    }
}
