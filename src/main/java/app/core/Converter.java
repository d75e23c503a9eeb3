/*
 * Declares a one-way conversion from one value type to another.
 */
package app.core;

public interface Converter<T, U> {
    U convert(T input);
}
