package app.core;

/**
 * Marker of the Gson type adapters made by the generator (see TypeAdapterFactoryRegistry).
 */
public interface GeneratedAdapter {
}
