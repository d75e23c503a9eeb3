/*
 * A HashMap with nothing added, so it behaves exactly like HashMap.
 */
package app.core;

import java.util.HashMap;

public final class SimpleMap<K, V> extends HashMap<K, V> {
}
