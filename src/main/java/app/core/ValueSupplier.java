package app.core;

/**
 * This has a single method, so a lambda or method reference can implement it.
 */
public interface ValueSupplier {
    /**
     * Returns the supplied value.
     */
    long get();
}
