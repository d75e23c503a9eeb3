/*
 * Gson TypeToken that captures HashSet<String>; only app.core can construct it.
 */
package app.core;

import java.util.HashSet;
import com.google.gson.reflect.TypeToken;

public final class StringSetToken extends TypeToken<HashSet<String>> {
    StringSetToken() {
    }
}
