/*
 * Turns each install-scan progress update into notification changes. While files are scanning it
 * shows notification 3, linking to the scan view, on API level 26 and above only. When scanning
 * has stopped with infections it only cancels 3. When scanning has stopped with no infections it
 * cancels 3 and, unless the update has isUpdate set, shows notification 4, linking to the results
 * view.
 */
package app.core;

import android.app.PendingIntent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InstallScanStateHandler extends Lambda implements Function1 {
    private static char keyA = '\ud365';
    private static char keyC = '\u4802';
    private static int seedA = 1;
    private static int seedB;
    private static char keyB = '\ucb4e';
    private static char keyD = '\u644a';
    private InstallScanObserver observer;

    @Override
    public final Object invoke(Object value) {
        seedB = (seedA + 3) % 128;
        ScanProgress status = (ScanProgress) value;
        Preconditions2.checkParameter(status, "status");
        // Example: SCANNING_FILES reaches the show branch; IDLE with one infection only cancels 3;
        // IDLE with none reaches the results branch.
        if (status.scanState == ScanState.SCANNING_FILES || !status.infections.isEmpty()) {
            if (status.scanState != ScanState.SCANNING_FILES) {
                decode(new char[]{}).intern();
                NotificationController notifications = ScanStatusPresenter.getNotifications(this.observer.presenter);
                seedA = (seedB + 15) % 128;
                notifications.cancel(3, (String) null);
            } else {
                decode(new char[]{}).intern();
                // Below API level 26 a scanning update neither shows nor cancels anything.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    ScanStatusPresenter.getNotifications(this.observer.presenter)
                            .show(3,
                                    ScanStatusPresenter.getNavigationLauncher(this.observer.presenter)
                                            .pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_SCAN_VIEW, null),
                                    new Object[]{status});
                }
            }
        } else {
            seedA = (seedB + 47) % 128;
            NotificationController notifications;
            if (seedA % 2 == 0) {
                decode(new char[]{}).intern();
                notifications = ScanStatusPresenter.getNotifications(this.observer.presenter);
            } else {
                decode(new char[]{}).intern();
                notifications = ScanStatusPresenter.getNotifications(this.observer.presenter);
            }
            seedB = (seedA + 17) % 128;
            notifications.cancel(3, (String) null);
            seedA = (seedB + 71) % 128;
            // Updates with isUpdate set cancel 3 but never post the results notification.
            if (!status.isUpdate) {
                PendingIntent pendingIntent = ScanStatusPresenter.getNavigationLauncher(this.observer.presenter)
                        .pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_RESULTS_VIEW, null);
                ScanStatusPresenter.getNotifications(this.observer.presenter).show(4, pendingIntent, new Object[]{status});
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Decrypts two chars at a time through CharCipher.decrypt with four static keys, then treats
     * out[0] as the length of the text after it. This needs an even input length and out[0] no
     * greater than length minus one; an empty array returns the empty string at once.
     */
    private static String decode(char[] chars) {
        // The text is blank in this build.
        if (chars.length == 0) {
            return "";
        }
        char[] out = new char[chars.length];
        char[] work = new char[2];
        int pos = 0;
        while (pos < chars.length) {
            seedB = (seedA + 117) % 128;
            work[0] = chars[pos];
            int next = pos + 1;
            work[1] = chars[next];
            CharCipher.decrypt(work, keyD, keyA, keyB, keyC);
            out[pos] = work[0];
            out[next] = work[1];
            pos += 2;
            seedA = (seedB + 89) % 128;
        }

        // Example: decrypted chars {3, 'a', 'b', 'c', 'd', 'e'} give the three-char string "abc".
        String decoded = new String(out, 1, out[0]);
        seedB = (seedA + 111) % 128;
        return decoded;
    }

    InstallScanStateHandler(InstallScanObserver observer) {
        super(1);
        this.observer = observer;
    }
}
