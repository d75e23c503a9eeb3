/*
 * Gson type token describing a map from Integer keys to String values.
 */
package app.core;

import java.util.Map;

import com.google.gson.reflect.TypeToken;
import com.google.gson.reflect.TypeToken;

final class StringMapTypeToken extends TypeToken<Map<Integer, String>> {
}
