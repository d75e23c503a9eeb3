package app.core;

/**
 * Captures the generic type {@code Map<String, ControlApp>}.
 */
public final class MapStringControlAppTypeToken extends TypeKey<java.util.Map<java.lang.String, com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Applications.Control.ControlApp>> {}
