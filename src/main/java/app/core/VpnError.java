/*
 * Error codes for VPN setup and requests, each carrying a lowercase string in value.
 */
package app.core;

public enum VpnError {
    BLOCKED_BY_ALWAYS_ON_VPN_APP("blocked_by_always_on_vpn_app"),
    CANNOT_CREATE_INTERFACE("cannot_create_interface"),
    INVALID_TOKEN("invalid_token"),
    BAD_PARAMETER("bad_parameter"),
    TOKEN_AGAIN("token_again"),
    REQUEST_FAILED("request_failed"),
    REQUEST_IGNORED("request_ignored"),
    /**
     * Its value reverses the word order of the constant name, so code mapping strings to constants
     * must match on value, not name().
     */
    REQUEST_INVALID_DEACTIVATION("invalid_deactivation_request"),
    UNKNOWN("unknown"),
    VPN_SUBSCRIPTION_DISABLED("vpn_subscription_disabled"),
    FAILED_TO_ENABLE_VPN("failed_to_enable_vpn");
    public final String value;

    private VpnError(String value) {
        this.value = value;
    }

}
