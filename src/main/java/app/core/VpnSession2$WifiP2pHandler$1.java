/*
 * A runnable whose run only fetches the application's settings listener; the delay given at
 * construction is stored in a field.
 */
package app.core;

final class VpnSession2$WifiP2pHandler$1 implements Runnable {
    private long delay;

    VpnSession2$WifiP2pHandler$1(long j) {
        this.delay = j;
    }

    @Override
    public final void run() {
        VpnApplication.getSettingsListener();
    }
}
