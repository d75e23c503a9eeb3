/*
 * Writes the Boolean it receives into the owning SettingsViewModel's corporateBuildState, reached
 * through its FeatureStateObserver, replacing the false the constructor posted, and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ToggleValueSetter extends Lambda implements Function1 {
    private FeatureStateObserver owner;

    @Override
    public final Object invoke(Object p1) {
        boolean value = ((Boolean)p1).booleanValue();
        SettingsViewModel outer = owner.outer;
        outer.corporateBuildState.setValue(Boolean.valueOf(value));
        return Unit.INSTANCE;
    }

    ToggleValueSetter(FeatureStateObserver owner) {
        super(1);
        this.owner = owner;
    }
}
