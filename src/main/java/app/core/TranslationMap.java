/*
 * Nested map of translations from an outer string key to a string-to-string map, starting empty.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class TranslationMap {
    public final Map<String, Map<String, String>> translations = new HashMap();
}
