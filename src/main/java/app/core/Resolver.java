/*
 * Maps a string to a LegacySettingsData through one resolve method.
 */
package app.core;

public interface Resolver {
    LegacySettingsData resolve(String s);
}
