package app.core;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic type {@code Map<String, ControlApp>}.
 */
public final class MapStringControlAppTypeToken extends TypeToken<java.util.Map<java.lang.String, com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Applications.Control.ControlApp>> {}
