package app.core;

/**
 * Supplies a version number.
 */
public interface ApiVersionSource {
    
    int getId();

    /** The name the settings store (SettingsStore4) reads the id under. */
    default int getKeyId() {
        return getId();
    }

}
