/*
 * Lists connection states, including paused, no-network, auth-failure and unknown.
 */
package app.core;

public enum ConnectionState {
    CONNECTED,
    CONNECTING,
    DISCONNECTED,
    NO_NETWORK,
    PAUSED,
    ERROR_AUTH_FAILED,
    UNKNOWN;
}
