/*
 * An Observer that SettingsViewModel adds as the source observer of trackingAllowedState. Each
 * Result is null-checked and passed on with a ConsentValueSetter bound to this observer,
 * ConsentErrorHandler and UnitAction2.
 */
package app.core;

import app.core.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

final class ConsentObserver implements Observer {
    /**
     * The view model whose trackingAllowedState ConsentValueSetter writes.
     */
    final SettingsViewModel outer;

    @Override
    public final void onChanged(Object p1) {
        Result result = (Result)p1;
        Intrinsics.checkNotNullExpressionValue(result, "result");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new ConsentValueSetter(this),
                ConsentErrorHandler.INSTANCE,
                UnitAction2.INSTANCE
        );
    }

    ConsentObserver(SettingsViewModel owner) {
        super();
        this.outer = owner;
    }
}
