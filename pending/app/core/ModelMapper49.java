package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ModelMapper49 extends Lambda implements Function2 {

    public static final ModelMapper49 INSTANCE = new ModelMapper49();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) object;
        ScopeParams scopeParams = (ScopeParams) object2;
        // Both arguments are checked before anything resolves, and ScopeParams is never read after
        // that.
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // A resolved object of another type fails this cast.
        return new AnalyticsConsentUpdater((SettingsStore2) scopeReceiver.resolve(Reflection.classOf(SettingsStore2.class), null, null));
    }

    ModelMapper49() {
        super(2);
    }
}
