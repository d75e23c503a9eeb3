/*
 * Supplies a Config object to callers through one getter.
 */
package app.core;

public interface ConfigProvider {
    Config getConfig();
}
