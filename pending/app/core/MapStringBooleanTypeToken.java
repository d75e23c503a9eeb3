package app.core;

/**
 * Captures the generic type {@code Map<String, Boolean>}.
 */
public final class MapStringBooleanTypeToken extends TypeKey<java.util.Map<java.lang.String, java.lang.Boolean>> {}
