/*
 * Key-value cache contract offering a map view, bulk invalidation, cleanup and single-key lookups.
 */
package app.core;

import java.util.concurrent.ConcurrentMap;

public interface Cache<K, V> {
    ConcurrentMap<K, V> asMap();

    void cleanUp();

    void invalidateAll(Iterable<?> keys);

    V getIfPresent(Object key);

    void put(K key, V value);
}
