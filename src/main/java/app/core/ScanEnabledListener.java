/*
 * Observes the store's enabled flag and applies each change to the presenter. Every observer in
 * the presenter's list gets paused set to the inverse of the flag. When the flag becomes false it
 * also cancels the presenter's fixed notification ids by number, then collects the active
 * notifications whose tag starts with "av_infection_" or "scan_result_" and cancels each of them
 * by its own id and tag.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;

final class ScanEnabledListener implements Observer {
    private ScanStatusPresenter presenter;

    @Override
    public final void onChanged(Object value) {
        // A null value would fail when unboxed for !enabled.
        Boolean enabled = (Boolean) value;
        Iterator iterator = ((Iterable) ScanStatusPresenter.getObservers(this.presenter)).iterator();

        while (iterator.hasNext()) {
            ((PauseableObserver) iterator.next()).paused = !enabled;
        }

        // When disabled, remove every antivirus notification.
        if (!enabled) {
            // Ids 3, 6 and 8 are cancelled with a null tag.
            for (Number id : (List<Number>) ScanStatusPresenter.getNotificationIds(this.presenter)) {
                ScanStatusPresenter.getNotifications(this.presenter).cancel(id.intValue(), (String) null);
            }

            Iterable<ActiveNotifications.ActiveNotification> active = (Iterable) ScanStatusPresenter.getNotifications(this.presenter)
                    .getActiveNotifications().notifications;
            // Matches are gathered in a first pass and cancelled in a second.
            Collection matching = (Collection) new ArrayList<>();
            for (Object element : active) {
                ActiveNotifications.ActiveNotification notification = (ActiveNotifications.ActiveNotification) element;
                boolean antivirusTag = false;
                // Untagged notifications never match, and prefixes are compared case-sensitively.
                if (notification.tag != null) {
                    String it = notification.tag;
                    if (it == null) {
                        Preconditions2.throwNullPointer();
                    }
                    // Example: "av_infection_42" matches on the first test, "scan_result_7" on the
                    // second, "other" on neither.
                    if (!StringsKt.startsWith(it, "av_infection_", false)) {
                        String it2 = notification.tag;
                        if (it2 == null) {
                            Preconditions2.throwNullPointer();
                        }
                        if (StringsKt.startsWith(it2, "scan_result_", false)) {
                            antivirusTag = true;
                        }
                    } else {
                        antivirusTag = true;
                    }
                }
                if (antivirusTag) {
                    matching.add(element);
                }
            }

            for (ActiveNotifications.ActiveNotification notification : (List<ActiveNotifications.ActiveNotification>) matching) {
                ScanStatusPresenter.getNotifications(this.presenter).cancel(notification.id, notification.tag);
            }
        }
    }

    ScanEnabledListener(ScanStatusPresenter presenter) {
        this.presenter = presenter;
    }
}
