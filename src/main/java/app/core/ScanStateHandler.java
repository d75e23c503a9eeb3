/*
 * Updates notifications on each scan-state change. Any state other than SCANNING_FILES cancels
 * notifications 6 and 3. Then, if the state is IDLE or CANCELLED and DateTimeUtils.daysBetween
 * gives more than 14 from the store's last scan time to the schedule status date, it shows
 * notification 8, linking to the scan view; otherwise it cancels 8. SCANNING_FILES changes
 * nothing.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ScanStateHandler extends Lambda implements Function1 {
    private static long keyA = 965555055585324684L;
    private static int seedB;
    private static int seedA = 1;
    private ScanStateObserver observer;

    @Override
    public final Object invoke(Object value) {
        ScanState state = (ScanState) value;
        Preconditions2.checkParameter(state, "state");
        decode(new char[]{}).intern();
        // Example: IDLE with daysBetween 15 shows 8; IDLE with 14, or any other state, cancels 8;
        // SCANNING_FILES leaves 3, 6 and 8 as they are.
        if (state != ScanState.SCANNING_FILES) {
            seedA = (seedB + 91) % 128;
            NotificationController notifications = ScanStatusPresenter.getNotifications(this.observer.presenter);
            // A null tag cancels by id alone.
            String noTag = (String) null;
            notifications.cancel(6, noTag);
            seedB = (seedA + 11) % 128;
            NotificationController progressNotifications;
            if (seedB % 2 == 0) {
                progressNotifications = ScanStatusPresenter.getNotifications(this.observer.presenter);
            } else {
                progressNotifications = ScanStatusPresenter.getNotifications(this.observer.presenter);
            }
            progressNotifications.cancel(3, noTag);
            // Remind about scanning when idle and the last scan is more than 14 units old.
            if ((state == ScanState.IDLE || state == ScanState.CANCELLED)
                    && DateTimeUtils.daysBetween(ScanStatusPresenter.getScanStore(this.observer.presenter).getLastScanTime(),
                    ScanStatusPresenter.getScheduleStatus(this.observer.presenter).getDate()) > 14) {
                ScanStatusPresenter.getNotifications(this.observer.presenter)
                        .show(8,
                                ScanStatusPresenter.getNavigationLauncher(this.observer.presenter)
                                        .pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_SCAN_VIEW, null),
                                new Object[0]);
            } else {
                NotificationController reminderNotifications = ScanStatusPresenter.getNotifications(this.observer.presenter);
                seedA = (seedB + 15) % 128;
                reminderNotifications.cancel(8, noTag);
            }
        }

        Unit unit = Unit.INSTANCE;
        seedA = (seedB + 17) % 128;
        return unit;
    }

    /**
     * Passes the input through StringDecoder.decode with keyA. Each char from index 4 on is XOR-ed
     * with one of the first four chars and with (i - 4) times keyA. The first four chars are left
     * out of the result, and an empty input returns the empty string.
     */
    private static String decode(char[] chars) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0)) {
            return "";
        }
        seedA = (seedB + 107) % 128;
        char[] decrypt_long = StringDecoder.decode(keyA, chars);
        for (int i = 4; i < decrypt_long.length; i++) {
            long mixed = decrypt_long[i] ^ decrypt_long[i % 4];
            decrypt_long[i] = (char) (int) (mixed ^ (long) (i - 4) * keyA);
            seedB = (seedA + 85) % 128;
        }
        // Requires at least four decoded chars, or the count becomes negative.
        return new String(decrypt_long, 4, decrypt_long.length - 4);
    }

    ScanStateHandler(ScanStateObserver observer) {
        super(1);
        this.observer = observer;
    }
}
