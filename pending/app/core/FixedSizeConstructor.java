/*
 * Creates a ProvisioningController.StateHolder that is handed only the value argument.
 */
package app.core;

public final class FixedSizeConstructor extends ProvisioningController.StateHolder {
    public FixedSizeConstructor(int stateId, int value) {
        super(value);
    }
}
