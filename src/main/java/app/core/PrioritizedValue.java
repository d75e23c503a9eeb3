/*
 * Abstract holder pairing a value with an order number and a priority.
 */
package app.core;

public abstract class PrioritizedValue<T> {
    public abstract Integer getOrder();

    public abstract T getValue();

    public abstract Priority getPriority();
}
