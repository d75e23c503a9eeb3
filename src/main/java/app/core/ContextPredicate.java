package app.core;

/**
 * Has no methods; it only types the predicate field of FlagBuilder.
 */
public interface ContextPredicate<F, T> {
}
