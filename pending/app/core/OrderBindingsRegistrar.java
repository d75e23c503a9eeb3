package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Module body that adds eight factory bindings, one per use case, each paired with its own mapper.
 * All but one of the mappers resolve EulaRepository.
 */
final class OrderBindingsRegistrar extends Lambda implements Function1 {
    public static final OrderBindingsRegistrar INSTANCE = new OrderBindingsRegistrar();

    // Registers a factory binding for each use case in the module.
    @Override
    public final Object invoke(Object obj) {
        Module moduleBuilder = (Module) obj;
        // A null builder throws here, before any binding is added.
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 asFactory = OrderPairMapper.INSTANCE;
        // Null is passed for both key slots of every binding below, so each binding is told apart
        // only by its class.
        BindingKeys.BindingKey bindingKey = null;
        Definitions bindingFactory = Definitions.INSTANCE;
        Kind actionFactoryKind = Kind.Factory;
        BeanDefinition actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaAcceptAndAdvanceUseCase.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind;
        Options actionOptions = new Options((byte) 0);
        moduleBuilder.addBinding(actionBinding, actionOptions);
        asFactory = OrderSingleMapperThree.INSTANCE;
        Definitions bindingFactory2 = Definitions.INSTANCE;
        Kind actionFactoryKind2 = Kind.Factory;
        // Reassigning the local points it at a new binding. The object already passed to
        // addBinding keeps its own mapper and kind.
        actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaAcceptUseCase.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind2;
        // A new options object is built for each binding, each with a zero flag byte.
        moduleBuilder.addBinding(actionBinding, new Options((byte) 0));
        asFactory = OrderSingleMapperTwo.INSTANCE;
        Definitions bindingFactory3 = Definitions.INSTANCE;
        Kind actionFactoryKind3 = Kind.Factory;
        actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaStatusUseCase.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind3;
        moduleBuilder.addBinding(actionBinding, new Options((byte) 0));
        asFactory = OrderSingleMapperFive.INSTANCE;
        Definitions bindingFactory4 = Definitions.INSTANCE;
        Kind actionFactoryKind4 = Kind.Factory;
        actionBinding = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaAcceptedCheck.class));
        actionBinding.definition = asFactory;
        actionBinding.kind = actionFactoryKind4;
        moduleBuilder.addBinding(actionBinding, new Options((byte) 0));
        asFactory = OrderSingleMapperFour.INSTANCE;
        Definitions bindingFactory5 = Definitions.INSTANCE;
        Kind actionFactoryKind5 = Kind.Factory;
        // A second local takes over from here and is reassigned the same way for the last four
        // bindings.
        BeanDefinition actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(ObserveCustomTermAcceptedUseCase.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind5;
        moduleBuilder.addBinding(actionBinding2, new Options((byte) 0));
        asFactory = OrderTripleMapper.INSTANCE;
        Definitions bindingFactory6 = Definitions.INSTANCE;
        Kind actionFactoryKind6 = Kind.Factory;
        actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(NotificationToggle.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind6;
        moduleBuilder.addBinding(actionBinding2, new Options((byte) 0));
        asFactory = OrderPairMapperSeven.INSTANCE;
        Definitions bindingFactory7 = Definitions.INSTANCE;
        Kind actionFactoryKind7 = Kind.Factory;
        actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(RefreshEulaUseCase.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind7;
        moduleBuilder.addBinding(actionBinding2, new Options((byte) 0));
        asFactory = OrderSingleMapperTen.INSTANCE;
        Definitions bindingFactory8 = Definitions.INSTANCE;
        Kind actionFactoryKind8 = Kind.Factory;
        actionBinding2 = new BeanDefinition(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(SetCustomTermAcceptedUseCase.class));
        actionBinding2.definition = asFactory;
        actionBinding2.kind = actionFactoryKind8;
        moduleBuilder.addBinding(actionBinding2, new Options((byte) 0));
        // Unit is returned because the function type needs a value; only the added bindings
        // matter.
        return Unit.INSTANCE;
    }

    OrderBindingsRegistrar() {
        // Arity 1 matches Function1: the builder is the only argument.
        super(1);
    }
}
