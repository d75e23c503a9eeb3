/*
 * Keeps one subscription to the browser connection's URL stream. Each execute call disposes a
 * still-live earlier observer, creates a UrlObserver bound to this controller and subscribes it.
 * onCleared disposes the current observer before the base cleanup runs. UrlObserver and
 * ConditionalDispatcher reach this controller's notifications and banking protection through the
 * two static getters. Static state holds the table and flags that decodeString reads, which the
 * static initializer sets through initTables, plus two counters shared by every instance.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.List;
import kotlin.Unit;
import io.reactivex.observers.DisposableObserver;

public final class LaunchController extends RequestProcessor {
    /**
     * Set only by initTables; decodeString reads the table, the shift and both flags on every
     * call.
     */
    private static char[] keyTable;
    private static boolean useByteKey;
    private static int keyShift;
    private static boolean useCharKey;
    /**
     * The counters are shared by every instance, and each update stores a sum modulo 128, which
     * keeps them in 0..127; sequenceB starts at 0.
     */
    private static int sequenceA = 1;
    private final NotificationController notifications;
    private final BankingProtection bankingProtection;
    private final AboutSafeBankingService browserConnection;
    /**
     * The observer from the latest execute call; it is null until then, replaced on each later
     * call, and left in place, disposed, after onCleared.
     */
    private DisposableObserver<Result<String>> subscription;
    private static int sequenceB;

    static {
        // The tables must be set before any decodeString call, and the static block does this at
        // class load.
        initTables();
        int i = sequenceB + 35;
        sequenceA = i % 128;
    }

    public LaunchController(NotificationController notificationController,
            BankingProtection storeMarker,
            AboutSafeBankingService dataSubscriptionSource) {
        Preconditions2.checkNotNullParameter(notificationController, "notifications");
        Preconditions2.checkNotNullParameter(storeMarker, "bankingProtection");
        Preconditions2.checkNotNullParameter(dataSubscriptionSource, "browserConnection");
        this.notifications = notificationController;
        this.bankingProtection = storeMarker;
        this.browserConnection = dataSubscriptionSource;
    }

    /**
     * The static accessors give UrlObserver and ConditionalDispatcher access to private final
     * fields; the counter updates around the read do not change the returned value.
     */
    public static final NotificationController getNotifications(LaunchController launchController) {
        int i = sequenceB + 51;
        sequenceA = i % 128;
        int n = i % 2;
        NotificationController notificationController = launchController.notifications;
        i = sequenceA + 11;
        sequenceB = i % 128;
        if (i % 2 != 0) {
        }
        return notificationController;
    }

    public static final BankingProtection getBankingProtection(LaunchController launchController) {
        int i = sequenceA + 115;
        sequenceB = i % 128;
        int n = i % 2;
        BankingProtection storeMarker = launchController.bankingProtection;
        i = sequenceA + 17;
        sequenceB = i % 128;
        if (i % 2 != 0) {
        }
        return storeMarker;
    }

    @Override
    public final void execute(Object params) {
        // The argument must be a Unit, since any other type fails the cast before the null check
        // runs.
        Preconditions2.checkNotNullParameter((Unit) params, "parameters");
        decodeString(TextUtils.lastIndexOf("", '0') + 128, null, new byte[]{}, null).intern();
        DisposableObserver<Result<String>> current = this.subscription;
        // A live observer is disposed; an observer already disposed, for example by onCleared, is
        // skipped, and so is a null one.
        if (current == null || !current.isDisposed()) {
            DisposableObserver<Result<String>> previous = this.subscription;
            if (previous != null) {
                previous.dispose();
                int seq = sequenceB + 23;
                sequenceA = seq % 128;
            }
        }

        DisposableObserver observer = new UrlObserver(this);
        // The field is replaced before subscribing, so onCleared always disposes the observer that
        // was actually subscribed last.
        this.subscription = observer;
        if (observer != null) {
            int seq = sequenceB + 123;
            sequenceA = seq % 128;
            // The browser connection delivers its URL results to the new observer's onNext.
            this.browserConnection.subscribeUrl(observer);
        }
        int seq = sequenceB + 83;
        sequenceA = seq % 128;
    }

    @Override
    public final void onCleared() {
        int i = sequenceA + 57;
        sequenceB = i % 128;
        int n = i % 2;
        decodeString(127 - View.resolveSize(0, 0), null, new byte[]{}, null).intern();
        // Disposing stops further URL events from reaching this controller; the field is not
        // cleared, so a later execute sees a disposed observer and skips a second dispose.
        DisposableObserver<Result<String>> current = this.subscription;
        if (current != null) {
            current.dispose();
            int seq = sequenceB + 71;
            sequenceA = seq % 128;
        }

        super.onCleared();
    }

    /**
     * With both flags true, decodeString takes the byte branch for as long as these values hold.
     */
    static void initTables() {
        keyShift = 76;
        keyTable = new char[]{};
        useCharKey = true;
        useByteKey = true;
    }

    // Decodes a string through keyTable, reading the source array selected by the table flags.
    private static String decodeString(int offset, char[] chars, byte[] bytes, int[] ints) {
        // The branch comes from the flags: useByteKey picks bytes, otherwise useCharKey picks
        // chars, otherwise ints; only the chosen array must be non-null. Each output char reads
        // the source from the last element backwards, looks up the table at that element plus
        // offset (bytes) or minus offset (chars, ints), and subtracts shift; an index outside the
        // table throws ArrayIndexOutOfBoundsException.
        char[] table = keyTable;
        int shift = keyShift;
        int index = 0;
        if (!useByteKey) {
            if (!useCharKey) {
                int length = ints.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
                }
                return new String(result);
            }
            int length = chars.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
            }
            String decoded = new String(result);
            int seq = sequenceA + 19;
            sequenceB = seq % 128;
            return decoded;
        }
        int seq = sequenceB + 115;
        sequenceA = seq % 128;
        int length = bytes.length;
        char[] result = new char[length];
        while (index < length) {
            result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
            index++;
            int step = sequenceA + 95;
            sequenceB = step % 128;
        }
        return new String(result);
    }

}
