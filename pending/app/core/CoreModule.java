package app.core;

/**
 * Module body that registers three bindings. It holds no state, so the one shared INSTANCE serves
 * every call.
 */
final class CoreModule extends Lambda implements Function1 {
    public static final CoreModule INSTANCE = new CoreModule();

    @Override
    public final Object invoke(Object o1) {
        Hooks.ActionAux qualifier;
        EligibilityBuilder builder = (EligibilityBuilder) o1;

        // A null builder throws here, before any binding is added.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");

        // Raw cast: the mapper implements Function2 without type arguments, so these generic types
        // are not checked at runtime.
        Function2<ScopeReceiver, HuaweiInstructionsProvider.NoOpRunnable, LaunchController> definition = (Function2) InvoiceTripleMapper.INSTANCE;

        // The same null qualifier fills both of the first two ActionBinding arguments for all
        // three bindings.
        qualifier = (Hooks.ActionAux) null;

        ActionMode2 mode = ActionMode2.Default;
        // LaunchController is the only Single binding here. It is also the only one given
        // ActionOptions(false, false) instead of the byte form.
        ActionFactoryKind kind = ActionFactoryKind.Single;
        ActionBinding d = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LaunchController.class));
        Intrinsics.checkParameterIsNotNull(definition, "<set-?>");

        d.creator = definition;
        Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
        d.kind = kind;
        ActionOptions options = new ActionOptions(false, false);
        builder.add(d, options);

        Function2<ScopeReceiver, HuaweiInstructionsProvider.NoOpRunnable, ParameterViewModel> definition2 = (Function2) InvoicePairMapper.INSTANCE;

        ActionMode2 mode2 = ActionMode2.Default;
        ActionFactoryKind kind2 = ActionFactoryKind.Factory;
        ActionBinding d2 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ParameterViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition2, "<set-?>");

        d2.creator = definition2;
        Intrinsics.checkParameterIsNotNull(kind2, "<set-?>");
        d2.kind = kind2;
        ActionOptions options2 = new ActionOptions((byte) 0);
        builder.add(d2, options2);

        Function2<ScopeReceiver, HuaweiInstructionsProvider.NoOpRunnable, ContentBlockingController> definition3 = (Function2) InvoiceSingleMapper.INSTANCE;

        ActionMode2 mode3 = ActionMode2.Default;
        ActionFactoryKind kind3 = ActionFactoryKind.Factory;
        ActionBinding d3 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ContentBlockingController.class));
        Intrinsics.checkParameterIsNotNull(definition3, "<set-?>");

        d3.creator = definition3;
        Intrinsics.checkParameterIsNotNull(kind3, "<set-?>");
        d3.kind = kind3;
        ActionOptions options3 = new ActionOptions((byte) 0);
        builder.add(d3, options3);
        return Unit.INSTANCE;
    }

    CoreModule() {
        // Arity 1, matching Function1.
        super(1);
    }
}
