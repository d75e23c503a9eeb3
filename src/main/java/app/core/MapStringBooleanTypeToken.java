package app.core;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic type {@code Map<String, Boolean>}.
 */
public final class MapStringBooleanTypeToken extends TypeToken<java.util.Map<java.lang.String, java.lang.Boolean>> {}
