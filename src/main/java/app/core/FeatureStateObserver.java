/*
 * An Observer that SettingsViewModel adds on the corporate build use case's LiveData through
 * corporateBuildState.addSource. Each Result is null-checked and passed on with a
 * ToggleValueSetter bound to this observer, ErrorLogHandler and UnitAction.
 */
package app.core;

import app.core.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

final class FeatureStateObserver implements Observer {
    /**
     * The view model whose corporateBuildState ToggleValueSetter writes.
     */
    final SettingsViewModel outer;

    @Override
    public final void onChanged(Object p1) {
        Result result = (Result)p1;
        Intrinsics.checkNotNullExpressionValue(result, "");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(
                result,
                new ToggleValueSetter(this),
                ErrorLogHandler.INSTANCE,
                UnitAction.INSTANCE
        );
    }

    FeatureStateObserver(SettingsViewModel owner) {
        super();
        this.outer = owner;
    }
}
