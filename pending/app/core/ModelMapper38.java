package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ModelMapper38 extends Lambda implements Function2 {

    public static final ModelMapper38 INSTANCE = new ModelMapper38();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) object;
        ScopeParams scopeParams = (ScopeParams) object2;
        // Both arguments are checked before anything resolves, and ScopeParams is never read after
        // that.
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // A resolved object of another type fails this cast.
        return new VpnProtectionTask((CosmosSyncController) scopeReceiver.resolve(Reflection.classOf(CosmosSyncController.class), null, null));
    }

    ModelMapper38() {
        super(2);
    }
}
