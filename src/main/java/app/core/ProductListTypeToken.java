/*
 * Captures the generic type Map<String, ProductJson> so Gson can deserialize a product map keyed
 * by string.
 */
package app.core;

import java.util.Map;
import com.google.gson.reflect.TypeToken;

public final  class ProductListTypeToken extends TypeToken<Map<String, ProductJson>> {
}
