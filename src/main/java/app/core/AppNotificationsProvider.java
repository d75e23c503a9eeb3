/*
 * Lists the notifications this app currently has showing. getActiveNotifications asks the
 * NotificationManager for every active status-bar notification and keeps only those whose package
 * name equals the context's package name. It then returns their id and tag pairs wrapped in an
 * ActiveNotifications value. The static block fills the shared statics through initStatics before
 * any instance exists, and decode and getActiveNotifications both read and update the static
 * fields tick and counter.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class AppNotificationsProvider {
    private final Context context;
    private final NotificationManager notificationManager;

    private static int tick;
    private static boolean isReady;
    private static int offset;
    private static char[] charTable;
    private static int counter;
    private static boolean altMode;

    static {
        // tick is still 0 at class load, so next is 25 and counter becomes 25; that odd value
        // skips the block below.
        counter = 1;
        initStatics();
        int next = tick + 25;
        counter = next % 128;
        // Dereferences null when the step lands on an even value
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Sets offset to 161 and turns on isReady and altMode. altMode is assigned only here, so once
     * the class is initialised decode takes its byte-array branch.
     */
    static void initStatics() {
        offset = 161;
        charTable = new char[]{};
        isReady = true;
        altMode = true;
    }

    // Builds a string by looking up each input value in the character table
    private static String decode
            (int key,
             char[] chars,
             byte[] bytes,
             int[] ints) {

        int offset = AppNotificationsProvider.offset;
        char[] table = charTable;

        // Output character i comes from the byte at the mirrored index, so output 0 reads the last
        // byte. That byte plus key indexes the table, and offset is subtracted from the entry; the
        // output is as long as bytes.
        if (altMode) {
            int n = bytes.length;
            char[] out = new char[n];
            for (int i = 0; i < n; i++)
                out[i] = (char)(table[bytes[(n - 1) - i] + key] - offset);
            return new String(out);
        } else {
            char[] out;
            int n;
            // When altMode is off, isReady picks the source array: chars when it is set, otherwise
            // ints.
            boolean useChars = isReady;
            if (useChars) {
                counter = ((tick + 21) % 128);
                n = chars.length;
                out = new char[n];
                int i = 0;
               while (i < n) {
                   tick = ((counter + 31) % 128);
                    if (tick % 2 == 0) {
                        out[i] = (char)(table[chars[(n - 1) - i] - key] - offset);
                        i++;
                    } else {
                        out[i] = (char)(table[chars[(n >>> 0) >>> i] - key] * offset);
                        i += 108;
                    }
                }
            } else {
                n = ints.length;
                out = new char[n];
                int i = 0;
                while (i < n) {
                    tick = ((counter + 7) % 128);
                    if (tick % 2 != 0) {
                        out[i] = (char)(table[ints[(n * 0) << i] / key] * offset);
                        i += 126;
                    } else {
                        out[i] = (char)(table[ints[(n - 1) - i] - key] - offset);
                        i++;
                    }
                }
            }
            return new String(out);
        }
    }

    /**
     * All three arguments go through Preconditions2 before any field is assigned; only context and
     * notificationManager are kept.
     */
    public AppNotificationsProvider(Context context, NotificationManager notificationManager, SettingsStore2 settings) {
        Preconditions2.checkNotNullParameter(context, "context");
        Preconditions2.checkNotNullParameter(notificationManager, "notificationManager");
        Preconditions2.checkNotNullParameter(settings, "settings");
        this.context = context;
        this.notificationManager = notificationManager;
    }

    public final ActiveNotifications getActiveNotifications() {

           // getPackedPositionType(0L) is the group type 0, so key is 127. The call passes a
           // zero-length byte array, and its interned result is not used.
           decode(127+ExpandableListView.getPackedPositionType(0L),null,new byte[]{},null).intern();
        StatusBarNotification[] activeNotifications =
                this.notificationManager.getActiveNotifications();
        Preconditions2.checkNotNullExpressionValue(activeNotifications,
                "notificationManager.activeNotifications");
        Collection  ownNotifications = new ArrayList();
        int length = activeNotifications.length;
        int i = 0;
        while (true) {
            boolean hasMore = true;
            if (i >= length) {
                hasMore = false;
            }
            if (!hasMore) {
                break;
            }
            StatusBarNotification statusBarNotification = activeNotifications[i];
            Preconditions2.checkNotNullExpressionValue(statusBarNotification, "");
            // The ternary maps a package match to (char)14 and a mismatch to 'B', so the test
            // holds exactly when the notification comes from this app's package. A notification
            // posted by another app yields 'B' and is skipped.
            if ((Preconditions2.areEqual(
                    statusBarNotification.getPackageName(),
                    this.context.getPackageName())
                    ? (char)14 : '\u0042') != '\u0042') {
                ownNotifications.add(statusBarNotification);
                counter = ((tick + 19) % 128);
            }
            i++;
        }
        Iterable iterable = (Iterable) ((List) ownNotifications);
        Preconditions2.checkParameterIsNotNull(iterable, "$this$collectionSizeOrDefault");
        // The list is presized to the number of kept notifications, so it never regrows while each
        // one becomes an ActiveNotification of its id and tag.
        Collection entries = (Collection) new ArrayList(((Collection) iterable). size());
        for (Object notification : iterable) {
            Preconditions2.checkNotNullExpressionValue((StatusBarNotification) notification, "");
            entries.add(new ActiveNotifications.ActiveNotification(
                    ((StatusBarNotification) notification).getId(),
                    ((StatusBarNotification) notification).getTag()));
            counter = ((tick + 121) % 128);
        }

        // The entries are copied into a fresh ArrayList before wrapping, so the returned value
        // does not share the working list.
        return new ActiveNotifications(new ArrayList((List) entries));
    }
}
