/*
 * Source of a split-install component, handed out through get.
 */
package app.core;

public interface SplitInstallServiceSupplier {
    SplitInstallComponent get();
}
