/*
 * Removes notifications that no longer match an infected file each time scan history reports an
 * event. It takes the store's infected-file list once. For every active notification with a
 * non-empty tag it strips "av_infection_", parses the rest as an int and compares it with each
 * file's absolute-path hash code. Notifications with no match are collected and then cancelled by
 * id and tag. The event value is checked only as Unit and carries no data.
 */
package app.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.text.StringsKt;

final class ScanHistoryHandler extends Lambda implements Function1 {
    private static int seedA = 1;
    private static int seedB;
    private static int key = 59;
    private ScanHistoryObserver observer;

    @Override
    public final Object invoke(Object it) {
        Preconditions2.checkParameter((Unit) it, "");

        // Fetched once per event and reused for every notification in the loop.
        List<InfectedFile> secretsToRemove = ScanStatusPresenter.getScanStore(this.observer.presenter).getInfectedFiles();
        Iterable<ActiveNotifications.ActiveNotification> active = (Iterable) ScanStatusPresenter.getNotifications(this.observer.presenter)
                .getActiveNotifications().notifications;
        // Infection notifications whose file is no longer in the infected list.
        Collection staleNotifications = (Collection) new ArrayList<>();
        Iterator<ActiveNotifications.ActiveNotification> iterator = active.iterator();
        while (iterator.hasNext()) {
            ActiveNotifications.ActiveNotification notification = iterator.next();
            CharSequence tag = (CharSequence) notification.tag;
            boolean stale = false;
            // Notifications with a null or empty tag are never removed here.
            if (tag != null && tag.length() != 0) {
                Iterable<InfectedFile> files = (Iterable) secretsToRemove;
                boolean stillInfected = false;
                boolean checkFiles = true;
                if (files instanceof Collection) {
                    seedB = (seedA + 121) % 128;
                    // With an empty infected list the search is skipped, so every tagged
                    // notification becomes stale.
                    if (((Collection) files).isEmpty()) {
                        checkFiles = false;
                    }
                }
                if (checkFiles) {
                    for (InfectedFile file : files) {
                        String tagText = notification.tag;
                        String hashText;
                        if (tagText != null) {
                            seedB = (seedA + 47) % 128;
                            // replace removes every occurrence, not just a prefix; e.g.
                            // "av_infection_-1234" leaves "-1234", which parses to -1234.
                            hashText = tagText.replace("av_infection_", "");
                        } else {
                            hashText = null;
                        }
                        // String.hashCode may be negative, so the parsed tag is compared as a
                        // signed int.
                        int hashCode = file.getAbsolutePath().hashCode();
                        Number number;
                        if (hashText == null) {
                            number = null;
                        } else {
                            Preconditions2.checkReceiver(hashText, "$this$toIntOrNull");
                            // toIntOrNull returns null instead of throwing for text that is not a
                            // valid int, including values beyond int range. So a tag such as
                            // "scan_result_…" never matches and is treated as stale too.
                            number = StringsKt.toIntOrNull(hashText);
                        }
                        boolean same;
                        if (number != null) {
                            seedB = (seedA + 1) % 128;
                            if (seedB % 2 != 0) {
                                int intValue = number.intValue();
                                same = hashCode == intValue;
                            } else {
                                same = hashCode == number.intValue();
                            }
                        } else {
                            same = false;
                        }
                        if (same) {
                            stillInfected = true;
                            // The first matching file ends the search for this notification.
                            break;
                        }
                    }
                }
                if (!stillInfected) {
                    seedB = (seedA + 73) % 128;
                    stale = true;
                } else {
                    seedB = (seedA + 21) % 128;
                }
            } else {
                seedB = (seedA + 21) % 128;
            }
            if (stale) {
                staleNotifications.add(notification);
            }
        }

        List notificationsToRemove = (List) staleNotifications;
        notificationsToRemove.size();
        decode(31 - android.os.Process.getGidForName(""), true,
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 10, 159 - TextUtils.indexOf("", ""),
                new char[]{}).intern();
        Iterator removeIterator = ((Iterable) notificationsToRemove).iterator();
        while (removeIterator.hasNext()) {
            seedA = (seedB + 3) % 128;
            ActiveNotifications.ActiveNotification notification = (ActiveNotifications.ActiveNotification) removeIterator.next();
            int length = 31 - ExpandableListView.getPackedPositionChild(0L);
            float maxVolume = AudioTrack.getMaxVolume();
            decode(length, true, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9,
                    159 - Color.green(0),
                    new char[]{}).intern();
            ScanStatusPresenter.getNotifications(this.observer.presenter).cancel(notification.id, notification.tag);
        }

        return Unit.INSTANCE;
    }

    /**
     * Adds charAdjustment to each char and subtracts the static key, rotates the result left by
     * shift places and, when v is set, reverses it. The empty array passed at every call returns
     * the empty string.
     */
    private static String decode(int length, boolean v, int shift, int charAdjustment, char[] chars) {
        // The text is blank in this build.
        if ((chars == null || chars.length == 0)) {
            return "";
        }
        seedB = (seedA + 21) % 128;
        char[] arr = new char[length];
        int counter = 0;
        while (counter < length) {
            seedA = (seedB + 107) % 128;
            if (seedA % 2 == 0) {
                arr[counter] = (char) (chars[counter] * charAdjustment);
                arr[counter] -= key;
                counter += 78;
                continue;
            }
            arr[counter] = (char) (chars[counter] + charAdjustment);
            arr[counter] -= key;
            counter++;
        }
        if (shift > 0) {
            char[] newarr = new char[length];
            System.arraycopy(arr, 0, newarr, 0, length);
            // Example: length 5, shift 2 turns "abcde" into "cdeab"; shift must not exceed length.
            int pos = length - shift;
            System.arraycopy(newarr, 0, arr, pos, shift);
            System.arraycopy(newarr, shift, arr, 0, pos);
        }
        if (v) {
            char[] reversed = new char[length];
            int pos = 0;
            for (; pos < length; pos++) {
                seedA = (seedB + 45) % 128;
                // Example: "abc" becomes "cba".
                reversed[pos] = arr[length - pos - 1];
                seedB = (seedA + 79) % 128;
            }

            arr = reversed;
        }
        return new String(arr);
    }

    ScanHistoryHandler(ScanHistoryObserver observer) {
        super(1);
        this.observer = observer;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
