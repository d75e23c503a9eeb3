package app.core;

/**
 * Captures the generic type {@code Vector<Range>}.
 */
public final class VectorCurfewRangeTypeToken extends TypeKey<java.util.Vector<com.telteno.ucf.interfaces.cosmos.CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range>> {}
