/*
 * Defines the contract for building a typed transport from a model key, an encoding and a
 * converter.
 */
package app.core;

public interface RequestFactory {
    <T> Transport<T> create(String modelKey, Encoding encoding, Converter<T, byte[]> converter);
}
