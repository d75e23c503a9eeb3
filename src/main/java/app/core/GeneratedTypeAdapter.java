package app.core;

/**
 * The generator's adapter marker under the name ProductJsonAdapter uses.
 */
public interface GeneratedTypeAdapter extends GeneratedAdapter {
}
