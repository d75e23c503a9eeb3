/*
 * Seven constants for a provisioning outcome: SUCCESS and six non-success codes.
 */
package app.core;

public enum ProvisioningResult {
    SUCCESS,
    BADPARAMETER,
    INVALIDTOKEN,
    REQUESTFAILED,
    REQUESTIGNORED,
    TOKENAGAIN,
    UNKNOWNREASON
}
