/*
 * Handles the result of a captive-portal check. A result from a checker that is no longer the
 * session's current one is logged and dropped. On detection, listeners get onCaptivePortal only
 * when the previous state was not CAPTIVE. A delayed re-check is then posted on the session
 * handler; while the portal persists, each re-check grows the delay by 1.5 times, capped at ten
 * minutes. When no portal is found, listeners get onCaptiveClear only if the previous state was
 * CAPTIVE.
 */
package app.core;

import android.os.Handler;

import java.util.Iterator;

final class VpnSession2$1 implements CaptivePortalChecker.CheckCallback {
    private static int stepA = 1;
    private static int stepB;
    private static char[] table = {};

    final VpnSession2 session;
    /**
     * This is the state before this check ran; comparing against it limits listener calls to
     * actual transitions.
     */
    private CaptivePortalChecker.CaptiveState prevState;
    /**
     * This is the wait in milliseconds before the re-check is posted; it is also the base for the
     * next, longer delay.
     */
    final long delay;

    VpnSession2$1(VpnSession2 vpnSession2, CaptivePortalChecker.CaptiveState captiveState, long j) {
        this.session = vpnSession2;
        this.prevState = captiveState;
        this.delay = j;
    }

    @Override
    public final void onResult(final CaptivePortalChecker captivePortalChecker, boolean bDetected) {
        Runnable task;
        Iterator<VpnSession2.MonitorListener> iterator;

        String tag;
        String msgPrev;

        // A checker that is not the session's current one belongs to an earlier network
        // connection, so its result must not notify listeners or schedule work.
        if ((captivePortalChecker == VpnSession2.getChecker(this.session) ? 36 : 32) == 32) {
            tag = decode("").intern();
            msgPrev = "got captive check result for a previous network connection";
            AppLogger.warn(tag, msgPrev);
            return;
        }

        String tag2 = decode("").intern();
        String msg;
        if ((bDetected ? 78 : 38) != 38) {
            stepB = (stepA + 75) % 128;
            msg = "Captive portal detected";
        } else {
            msg = "Captive portal not detected";
        }
        AppLogger.info(tag2, msg);

        if (bDetected) {
            // Already being CAPTIVE means listeners were notified earlier, so only the re-check is
            // scheduled.
            if (prevState != CaptivePortalChecker.CaptiveState.CAPTIVE) {
                stepA = (stepB + 15) % 128;
                VpnSession2 session = this.session;
                VpnSession2.stepA = (VpnSession2.stepB + 5) % 128;
                iterator = session.listeners.iterator();
                while ((iterator.hasNext() ? 88 : 64) == 88) {
                    stepA = (stepB + 43) % 128;
                    VpnSession2.MonitorListener ml = iterator.next();
                    ml.onCaptivePortal();
                }
            }
            VpnSession2$1 callback = this;
            task = new Runnable() {
                @Override
                public final void run() {
                    // The stored task is cleared first so the session shows no pending re-check;
                    // scheduleCheck may then install a new one.
                    VpnSession2.setCheckTask(callback.session, null);
                    // A re-check runs only while this checker is still current and still reports
                    // CAPTIVE, so the backoff chain stops once the portal clears or the network
                    // changes.
                    if (captivePortalChecker == VpnSession2.getChecker(callback.session)
                            && captivePortalChecker.getState() == CaptivePortalChecker.CaptiveState.CAPTIVE) {
                        // Example: a delay of 20000 ms gives 30000 ms next. A delay of 400000 ms
                        // gives exactly 600000 ms, and any larger delay is capped at 600000 ms
                        // (ten minutes).
                        long newDelay = Math.min((long) (callback.delay * 1.5F), 600000L);
                        VpnSession2.scheduleCheck(callback.session, newDelay);
                    }
                }
            };
            // The task is stored on the session before posting, so the postDelayed call below
            // posts this same runnable through the session's checkTask field.
            VpnSession2.setCheckTask(this.session, task);
            Handler handler = VpnSession2.getHandler(this.session);
            VpnSession2 outer = this.session;
            VpnSession2.stepB = (VpnSession2.stepA + 119) % 128;
            handler.postDelayed(outer.checkTask, this.delay);
        } else {
            // A negative result sends onCaptiveClear only when leaving the CAPTIVE state;
            // otherwise nothing is notified.
            if (prevState == CaptivePortalChecker.CaptiveState.CAPTIVE) {
                VpnSession2.stepA = (VpnSession2.stepB + 5) % 128;
                VpnSession2 session = this.session;
                iterator = session.listeners.iterator();
                while (!!iterator.hasNext()) {
                    iterator.next().onCaptiveClear();
                    stepB = (stepA + 123) % 128;
                }
            }
        }
    }

    private static String decode(String s) {
        stepA = (stepB + 87) % 128;
        stepB = (stepA + 117) % 128;
        char[] chars = s.toCharArray();
        if (chars.length == 0) {
            return "";
        }
        char[] table = VpnSession2$1.table;
        char[] buf = new char[18];
        int i = 0;
        while ((i < 18 ? 1 : 0) == 1) {
            int ch1 = chars[i];
            int ch2 = chars[i + 1];
            if (ch1 == ch2) {
                int a = ch1 - 79;
                buf[i] = (char) a;
                int b = ch2 - 79;
                buf[i + 1] = (char) b;
                stepB = (stepA + 99) % 128;
            } else {
                int row1 = ch1 / 4;
                int col1 = ch1 % 4;
                int row2 = ch2 / 4;
                int col2 = ch2 % 4;
                if (col1 == col2) {
                    stepB = (stepA + 31) % 128;
                    int newRow1 = ((row1 + 4) - 1) % 4;
                    int newRow2 = ((row2 + 4) - 1) % 4;
                    buf[i] = table[(newRow1 << 2) + col1];
                    buf[i + 1] = table[(newRow2 << 2) + col2];
                } else if (row1 == row2) {
                    int newCol1 = ((col1 + 4) - 1) % 4;
                    int newCol2 = ((col2 + 4) - 1) % 4;
                    buf[i] = table[(row1 << 2) + newCol1];
                    buf[i + 1] = table[(row2 << 2) + newCol2];
                } else {
                    buf[i] = table[(row1 << 2) + col2];
                    buf[i + 1] = table[(row2 << 2) + col1];
                }
            }
            i += 2;
        }
        String result = new String(buf);
        int check = stepB + 67;
        stepA = check % 128;
        if (check % 2 == 0) {
        }
        return result;
    }
}
