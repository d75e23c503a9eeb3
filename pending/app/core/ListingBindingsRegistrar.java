package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body run against a ModuleBuilder. It adds two factory bindings, one for ActivationUseCase
 * and one for EventLogger, each with its own mapper.
 */
final class ListingBindingsRegistrar extends Lambda implements Function1 {
    public static final ListingBindingsRegistrar INSTANCE = new ListingBindingsRegistrar();

    // Registers a factory binding for each use case in the module.
    @Override
    public final Object invoke(Object obj) {
        ModuleDsl.ModuleBuilder moduleBuilder = (ModuleDsl.ModuleBuilder) obj;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 asFactory = CorporateRouteFactory.INSTANCE;
        BindingKeys.BindingKey bindingKey = null;
        BindingFactory bindingFactory = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind = ActionFactoryKind.Factory;
        // Both key slots are null, so this binding is identified by its class alone.
        ActionBinding actionBinding = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(ActivationUseCase.class));
        actionBinding.mapper = asFactory;
        actionBinding.kind = actionFactoryKind;
        ActionOptions actionOptions = new ActionOptions((byte) 0);
        // The options carry a zero flag byte, as every binding in these modules does.
        moduleBuilder.addBinding(actionBinding, actionOptions);
        asFactory = DeeplinkPathFactory.INSTANCE;
        BindingFactory bindingFactory2 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind2 = ActionFactoryKind.Factory;
        ActionBinding actionBinding2 = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EventLogger.class));
        actionBinding2.mapper = asFactory;
        actionBinding2.kind = actionFactoryKind2;
        moduleBuilder.addBinding(actionBinding2, new ActionOptions((byte) 0));
        return Unit.INSTANCE;
    }

    ListingBindingsRegistrar() {
        // Arity 1 matches Function1: the builder is the only argument.
        super(1);
    }
}
