package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers the Navigator and DashboardViewModel2 bindings on the builder it is invoked with. The
 * return value is always Unit.INSTANCE.
 */
final class ServiceRegistrar extends Lambda implements Function1 {
    public static final ServiceRegistrar INSTANCE = new ServiceRegistrar();

    ServiceRegistrar() {
        // Arity 1 matches the single builder argument of invoke.
        super(1);
    }
    
    @Override
    public final Object invoke(Object builder) {
        PromotionEligibilityUseCase.EligibilityBuilder builder1 = (PromotionEligibilityUseCase.EligibilityBuilder) builder;
        if (builder1 == null) {
            Preconditions2.checkParam("$receiver");
        }
        // The raw cast skips generic checks. ContextBinder must keep returning a Navigator to
        // match the class bound below.
        Function2<ScopeReceiver, NoOpRunnable, Navigator> action = (Function2) ContextBinder.INSTANCE;
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        ActionMode2 mode1 = ActionMode2.DEFAULT;
        // Navigator is bound as Single, while the dashboard binding below uses Factory.
        ActionFactoryKind kind1 = ActionFactoryKind.Single;
        ActionBinding binding1 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(Navigator.class));
        if (action == null) {
            Preconditions2.checkParam("<set-?>");
        }
        binding1.function = action;
        if (kind1 == null) {
            Preconditions2.checkParam("<set-?>");
        }
        binding1.kind = kind1;
        builder1.bind(binding1, new ActionConfig(false, false));
        Function2<ScopeReceiver, NoOpRunnable, DashboardViewModel2> dashboardFactory = (Function2) ServicesBinder.INSTANCE;
        ActionMode2 mode2 = ActionMode2.DEFAULT;
        ActionFactoryKind kind2 = ActionFactoryKind.Factory;
        ActionBinding binding2 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(DashboardViewModel2.class));
        if (dashboardFactory == null) {
            Preconditions2.checkParam("<set-?>");
        }
        binding2.function = dashboardFactory;
        if (kind2 == null) {
            Preconditions2.checkParam("<set-?>");
        }
        binding2.kind = kind2;
        builder1.bind(binding2, new ActionConfig((byte) 0));
        // This runs on the binding only after bind has received it.
        androidx.appcompat.R.If.write(binding2);
        return Unit.INSTANCE;
    }
}
