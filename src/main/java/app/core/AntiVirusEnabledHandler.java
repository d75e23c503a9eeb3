/*
 * Success callback for the antivirus-enabled result: stores the boolean on the view model and
 * calls updateState to rebuild the item list.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AntiVirusEnabledHandler extends Lambda implements Function1 {
    private AntiVirusEnabledObserver observer;

    AntiVirusEnabledHandler(AntiVirusEnabledObserver antiVirusEnabledObserver) {
        super(1);
        this.observer = antiVirusEnabledObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Boxed because the field is a nullable Boolean, where null means no value has arrived
        // yet.
        PermissionViewModel.setAntiVirusEnabled(this.observer.viewModel, Boolean.valueOf(booleanValue));
        PermissionViewModel.updateState(this.observer.viewModel);
        return Unit.INSTANCE;
    }
}
