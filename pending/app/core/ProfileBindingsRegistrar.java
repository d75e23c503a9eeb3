package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body that adds three factory bindings. All three mappers resolve FinderSetupView from the
 * scope, so each of them needs it to be bound.
 */
final class ProfileBindingsRegistrar extends Lambda implements Function1 {
    public static final ProfileBindingsRegistrar INSTANCE = new ProfileBindingsRegistrar();

    // Registers a factory binding for each use case in the module.
    @Override
    public final Object invoke(Object obj) {
        ModuleDsl.ModuleBuilder moduleBuilder = (ModuleDsl.ModuleBuilder) obj;
        // A null builder throws here, before any binding is added.
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 asFactory = ProfileSingleMapper.INSTANCE;
        BindingKeys.BindingKey bindingKey = null;
        BindingFactory bindingFactory = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind = ActionFactoryKind.Factory;
        // Both key slots are null, so this binding is identified by its class alone.
        ActionBinding actionBinding = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(LauncherHelper.class));
        actionBinding.mapper = asFactory;
        actionBinding.kind = actionFactoryKind;
        // The options carry a zero flag byte, as the two later bindings do.
        ActionOptions actionOptions = new ActionOptions((byte) 0);
        moduleBuilder.addBinding(actionBinding, actionOptions);
        asFactory = ProfileSingleMapperFive.INSTANCE;
        BindingFactory bindingFactory2 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind2 = ActionFactoryKind.Factory;
        ActionBinding actionBinding2 = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(TrackingProtectionTask.class));
        actionBinding2.mapper = asFactory;
        actionBinding2.kind = actionFactoryKind2;
        moduleBuilder.addBinding(actionBinding2, new ActionOptions((byte) 0));
        asFactory = ProfileSingleMapperThree.INSTANCE;
        BindingFactory bindingFactory3 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind3 = ActionFactoryKind.Factory;
        // Reassigning the local points it at a new binding; the one already added is left as it
        // was.
        actionBinding2 = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(ActivityLaunchTask.class));
        actionBinding2.mapper = asFactory;
        actionBinding2.kind = actionFactoryKind3;
        moduleBuilder.addBinding(actionBinding2, new ActionOptions((byte) 0));
        return Unit.INSTANCE;
    }

    ProfileBindingsRegistrar() {
        // Arity 1 matches Function1: the builder is the only argument.
        super(1);
    }
}
