package app.core;

/**
 * Holds no state, so every instance is interchangeable.
 */
public final class EmptyHolder {
    public EmptyHolder() {
    }
}
