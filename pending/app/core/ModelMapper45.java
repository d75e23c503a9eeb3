package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ModelMapper45 extends Lambda implements Function2 {

    public static final ModelMapper45 INSTANCE = new ModelMapper45();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scopeReceiver = (ScopeReceiver) object;
        ScopeParams scopeParams = (ScopeParams) object2;
        // Both arguments are checked before anything resolves, and ScopeParams is never read after
        // that.
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // Each call builds a new instance.
        return new AuthTokenRequest((Dependency) scopeReceiver.resolve(Reflection.classOf(Dependency.class), null, null));
    }

    ModelMapper45() {
        super(2);
    }
}
