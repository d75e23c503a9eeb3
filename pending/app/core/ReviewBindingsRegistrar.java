package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body that adds two factory bindings. Both of their mappers resolve RegistrarClient from
 * the scope.
 */
final class ReviewBindingsRegistrar extends Lambda implements Function1 {
    public static final ReviewBindingsRegistrar INSTANCE = new ReviewBindingsRegistrar();

    // Registers a factory binding for each use case in the module.
    @Override
    public final Object invoke(Object obj) {
        ModuleDsl.ModuleBuilder moduleBuilder = (ModuleDsl.ModuleBuilder) obj;
        // A null builder throws here, before any binding is added.
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 asFactory = ReviewPairMapper.INSTANCE;
        BindingKeys.BindingKey bindingKey = null;
        BindingFactory bindingFactory = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind = ActionFactoryKind.Factory;
        // Both key slots are null, so this binding is identified by its class alone.
        ActionBinding actionBinding = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(ProvisioningPushFunction.class));
        actionBinding.mapper = asFactory;
        actionBinding.kind = actionFactoryKind;
        // The options carry a zero flag byte, like the second binding's.
        ActionOptions actionOptions = new ActionOptions((byte) 0);
        moduleBuilder.addBinding(actionBinding, actionOptions);
        asFactory = ReviewSingleMapper.INSTANCE;
        BindingFactory bindingFactory2 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind2 = ActionFactoryKind.Factory;
        ActionBinding actionBinding2 = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(PushRegistrationFunction.class));
        actionBinding2.mapper = asFactory;
        actionBinding2.kind = actionFactoryKind2;
        moduleBuilder.addBinding(actionBinding2, new ActionOptions((byte) 0));
        return Unit.INSTANCE;
    }

    ReviewBindingsRegistrar() {
        // Arity 1 matches Function1: the builder is the only argument.
        super(1);
    }
}
