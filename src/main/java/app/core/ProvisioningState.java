/*
 * Four states, declared in the order NOT_AVAILABLE, AVAILABLE, PROVISIONED, ACTIVE.
 */
package app.core;

public enum ProvisioningState {
    NOT_AVAILABLE,
    AVAILABLE,
    PROVISIONED,
    ACTIVE
}
