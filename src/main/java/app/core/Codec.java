package app.core;

/**
 * Encodes and decodes values of type T.
 */
public interface Codec<T> {
    public T encode(T decoded);
    public T decode(T encoded);
}
