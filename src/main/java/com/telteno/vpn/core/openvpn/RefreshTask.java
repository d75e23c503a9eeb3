/*
 * Decides, at most once a minute and only while the VPN is on, whether to ask the VPN service for
 * a refresh. A refresh is scheduled when more than nextTime seconds have passed since the last one
 * and the notifier does not report itself fresh for that span. Each scheduled refresh resets the
 * timer and draws a new interval. The service runs this task on every byte-count change, and its
 * fields keep state across calls without locking.
 */
package com.telteno.vpn.core.openvpn;

import app.core.R;
import app.core.ElapsedTime;
import app.core.AppLogger;
import app.core.VpnApplication;

final class RefreshTask implements Runnable {
    private long deadline;
    private long lastTime;
    private long nextTime = randomOffset();

    // 3600 with a random offset of up to 300 either way.
    private static long randomOffset() {
        double offset = (Math.random() - 0.5) * 600.0;
        // Math.random 0.9 gives 0.4 times 600 = 240, so 3840; 0.0 gives 3300; the long cast
        // truncates toward zero, so results lie from 3300 to 3899.
        return (long) offset + 3600L;
    }

    @Override
    public final void run() {
        if (OpenVpnService.stateMachine().isVpnOn()) {
            // lastTime moves before the refresh test, so a test that schedules nothing still waits
            // another 60000 before the next try.
            if (ElapsedTime.since(lastTime) > 60000L) {
                lastTime = ElapsedTime.now();
                // nextTime is in seconds and is scaled by 1000 to the unit of the 60000 check.
                if (ElapsedTime.since(deadline) > nextTime * 1000L &&
                        (!VpnApplication.getNotifier().isFresh(nextTime))) {
                    char[] secondSeed = "".toCharArray();
                    char[] firstSeed = "".toCharArray();
                    char[] encoded = "".toCharArray();
                    int size = encoded.length;
                    char[] firstState = firstSeed.clone();
                    char[] secondState = secondSeed.clone();
                    if (size > 0) {
                        firstState[0] = (char) (0xa81c ^ firstState[0]);
                        secondState[2] = (char) secondState[2];
                    }
                    char[] resultArray = new char[size];
                    for (int m = 0; m < size; m++) {
                        R.If.IconCompatParcelizer(firstState, secondState, m);
                        resultArray[m] = (char) (int) (encoded[m] ^ firstState[(m + 3) % 4] ^ 0xffffffff9a13b2f4L);
                    }
                    AppLogger.debug(new String(resultArray).intern(), "");
                    VpnApplication.getVpnService().scheduleRefresh(1);

                    // Only a scheduled refresh restarts the timer and draws a fresh interval.
                    deadline = ElapsedTime.now();
                    nextTime = randomOffset();
                }
            }
        }
    }
}
