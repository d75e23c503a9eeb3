/*
 * Callback contract, notified with the VpnSession whose state has changed.
 */
package app.core;

public interface VpnStateListener {
    void onStateChanged(final VpnSession session);
}
