/*
 * Reacts to one infected file from the infection stream by posting a notification that opens the
 * infection details screen, unless an active notification already carries that file's tag. The tag
 * is "av_infection_" followed by the hash code of the file's absolute path, so repeated reports of
 * one path show a single notification while it stays active. Notifications and navigation are
 * reached through the owning observer's presenter.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcelable;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class InfectionFoundHandler extends Lambda implements Function1 {
    private InfectionObserver observer;

    @Override
    public final Object invoke(Object value) {
        InfectedFile infectedFile = (InfectedFile) value;
        Preconditions2.checkParameter(infectedFile, "infectedFile");
        Iterable<ActiveNotifications.ActiveNotification> active = (Iterable) ScanStatusPresenter.getNotifications(this.observer.presenter).getActiveNotifications().notifications;
        // Skip files that already have an infection notification showing.
        boolean alreadyShown = false;
        // An empty collection skips the scan; any other Iterable is walked until the first match.
        if (!(active instanceof Collection) || !((Collection) active).isEmpty()) {
            Iterator<ActiveNotifications.ActiveNotification> iterator = active.iterator();
            while (iterator.hasNext()) {
                if (Preconditions2.areEqual((Object) iterator.next().tag,
                        (Object) ("av_infection_" + infectedFile.getAbsolutePath().hashCode()))) {
                    alreadyShown = true;
                    break;
                }
            }
        }

        if (!alreadyShown) {
            Bundle bundle = new Bundle();
            // The infected file itself is the deep-link argument, and the target screen is asked
            // to override permissions.
            bundle.putParcelable("intent_extra_deep_link_arguments", (Parcelable) infectedFile);
            bundle.putBoolean("intent_extra_override_permissions", true);
            PendingIntent pendingIntent = ScanStatusPresenter.getNavigationLauncher(this.observer.presenter)
                    .pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_ANTIVIRUS_INFECTION_DETAILS, bundle);
            // Id 5 is not among the ids the presenter cancels by number when scanning is disabled.
            ScanStatusPresenter.getNotifications(this.observer.presenter).show(5, pendingIntent, new Object[]{infectedFile});
        }

        return Unit.INSTANCE;
    }

    InfectionFoundHandler(InfectionObserver observer) {
        super(1);
        this.observer = observer;
    }
}
