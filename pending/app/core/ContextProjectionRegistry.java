package app.core;

/**
 * Module body that registers one Factory-kind binding. The binding maps
 * PromotionEligibilityUseCase to ContextProjectionFactory, with null qualifiers and zero-byte
 * options. It returns Unit.
 */
final class ContextProjectionRegistry extends LambdaBase implements Function1 {

    public static final ContextProjectionRegistry INSTANCE = new ContextProjectionRegistry();

    @Override
    public final Object invoke(Object object) {
        PromotionEligibilityUseCase.EligibilityBuilder builder = (PromotionEligibilityUseCase.EligibilityBuilder) object;
        Preconditions2.checkNotNullParameter(builder, "$receiver");
        Function2 function2 = ContextProjectionFactory.INSTANCE;
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        ActionMode2 mode2 = ActionMode2.DEFAULT;
        ActionFactoryKind kind = ActionFactoryKind.Factory;
        ActionBinding binding = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PromotionEligibilityUseCase.class));
        Preconditions2.checkNotNullParameter(function2, "<set-?>");
        binding.creator = function2;
        Preconditions2.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        builder.register(binding, new ActionOptions((byte) 0));
        return Unit.INSTANCE;
    }

    ContextProjectionRegistry() {
        super(1);
    }
}
