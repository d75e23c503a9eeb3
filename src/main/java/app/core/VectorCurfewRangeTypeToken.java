package app.core;

import com.google.gson.reflect.TypeToken;

/**
 * Captures the generic type {@code Vector<Range>}.
 */
public final class VectorCurfewRangeTypeToken extends TypeToken<java.util.Vector<com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range>> {}
