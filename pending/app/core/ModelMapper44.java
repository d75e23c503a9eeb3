package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ModelMapper44 extends Lambda implements Function2 {

    public static final ModelMapper44 INSTANCE = new ModelMapper44();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) object;
        ScopeParams scopeParams = (ScopeParams) object2;
        // Both arguments are checked before anything resolves, and ScopeParams is never read after
        // that.
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // Dependency resolves before ApiLevelCheck, because arguments evaluate left to right.
        return new TrustedWifiViewModel((Dependency) scopeReceiver.resolve(Reflection.classOf(Dependency.class), null, null), (ApiLevelCheck) scopeReceiver.resolve(Reflection.classOf(ApiLevelCheck.class), null, null));
    }

    ModelMapper44() {
        super(2);
    }
}
