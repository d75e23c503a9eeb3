package app.core;

/**
 * Supplies a version number.
 */
public interface ApiVersionSource {
    
    int version();
}
