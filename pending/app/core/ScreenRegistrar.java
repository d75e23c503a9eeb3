package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers two Factory bindings, each keyed by class with no qualifier: AvenueHomeViewModel
 * through FormattedTitleBinder and ModuleList through ModuleListBinder.
 */
final class ScreenRegistrar extends Lambda implements Function1 {
    public static final ScreenRegistrar INSTANCE = new ScreenRegistrar();

    @Override
    public final Object invoke(Object builder) {
        PromotionEligibilityUseCase.EligibilityBuilder builder1 = (PromotionEligibilityUseCase.EligibilityBuilder) builder;
        if (builder1 == null) {
            Preconditions2.checkParam("$receiver");
        }

        // The raw cast skips generic checks. FormattedTitleBinder must return an
        // AvenueHomeViewModel to match the class bound below.
        Function2<ScopeReceiver, NoOpRunnable, AvenueHomeViewModel> formattedFactory = (Function2) FormattedTitleBinder.INSTANCE;
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        ActionMode2 mode1 = ActionMode2.DEFAULT;
        ActionFactoryKind kind1 = ActionFactoryKind.Factory;
        ActionBinding binding1 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(AvenueHomeViewModel.class));
        if (formattedFactory == null) {
            Preconditions2.checkParam("<set-?>");
        }

        binding1.function = formattedFactory;
        if (kind1 == null) {
            Preconditions2.checkParam("<set-?>");
        }

        binding1.kind = kind1;
        builder1.bind(binding1, new ActionConfig((byte) 0));
        // This runs on each binding only after bind has received it.
        androidx.appcompat.R.If.write(binding1);
        Function2<ScopeReceiver, NoOpRunnable, ModuleList> moduleFactory = (Function2) ModuleListBinder.INSTANCE;
        ActionMode2 mode2 = ActionMode2.DEFAULT;
        ActionFactoryKind kind2 = ActionFactoryKind.Factory;
        ActionBinding binding2 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(ModuleList.class));
        if (moduleFactory == null) {
            Preconditions2.checkParam("<set-?>");
        }

        binding2.function = moduleFactory;
        if (kind2 == null) {
            Preconditions2.checkParam("<set-?>");
        }

        binding2.kind = kind2;
        builder1.bind(binding2, new ActionConfig((byte) 0));
        androidx.appcompat.R.If.write(binding2);
        return Unit.INSTANCE;
    }

    ScreenRegistrar() {
        super(1);
    }
}
