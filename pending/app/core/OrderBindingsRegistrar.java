package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body that adds eight factory bindings, one per use case, each paired with its own mapper.
 * All but one of the mappers resolve EulaRepository.
 */
final class OrderBindingsRegistrar extends Lambda implements Function1 {
    public static final OrderBindingsRegistrar INSTANCE = new OrderBindingsRegistrar();

    // Registers a factory binding for each use case in the module.
    @Override
    public final Object invoke(Object obj) {
        ModuleDsl.ModuleBuilder moduleBuilder = (ModuleDsl.ModuleBuilder) obj;
        // A null builder throws here, before any binding is added.
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 asFactory = OrderPairMapper.INSTANCE;
        // Null is passed for both key slots of every binding below, so each binding is told apart
        // only by its class.
        BindingKeys.BindingKey bindingKey = null;
        BindingFactory bindingFactory = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind = ActionFactoryKind.Factory;
        ActionBinding actionBinding = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaAcceptAndAdvanceUseCase.class));
        actionBinding.mapper = asFactory;
        actionBinding.kind = actionFactoryKind;
        ActionOptions actionOptions = new ActionOptions((byte) 0);
        moduleBuilder.addBinding(actionBinding, actionOptions);
        asFactory = OrderSingleMapperThree.INSTANCE;
        BindingFactory bindingFactory2 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind2 = ActionFactoryKind.Factory;
        // Reassigning the local points it at a new binding. The object already passed to
        // addBinding keeps its own mapper and kind.
        actionBinding = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaAcceptUseCase.class));
        actionBinding.mapper = asFactory;
        actionBinding.kind = actionFactoryKind2;
        // A new options object is built for each binding, each with a zero flag byte.
        moduleBuilder.addBinding(actionBinding, new ActionOptions((byte) 0));
        asFactory = OrderSingleMapperTwo.INSTANCE;
        BindingFactory bindingFactory3 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind3 = ActionFactoryKind.Factory;
        actionBinding = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaStatusUseCase.class));
        actionBinding.mapper = asFactory;
        actionBinding.kind = actionFactoryKind3;
        moduleBuilder.addBinding(actionBinding, new ActionOptions((byte) 0));
        asFactory = OrderSingleMapperFive.INSTANCE;
        BindingFactory bindingFactory4 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind4 = ActionFactoryKind.Factory;
        actionBinding = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(EulaAcceptedCheck.class));
        actionBinding.mapper = asFactory;
        actionBinding.kind = actionFactoryKind4;
        moduleBuilder.addBinding(actionBinding, new ActionOptions((byte) 0));
        asFactory = OrderSingleMapperFour.INSTANCE;
        BindingFactory bindingFactory5 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind5 = ActionFactoryKind.Factory;
        // A second local takes over from here and is reassigned the same way for the last four
        // bindings.
        ActionBinding actionBinding2 = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(ObserveCustomTermAcceptedUseCase.class));
        actionBinding2.mapper = asFactory;
        actionBinding2.kind = actionFactoryKind5;
        moduleBuilder.addBinding(actionBinding2, new ActionOptions((byte) 0));
        asFactory = OrderTripleMapper.INSTANCE;
        BindingFactory bindingFactory6 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind6 = ActionFactoryKind.Factory;
        actionBinding2 = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(NotificationToggle.class));
        actionBinding2.mapper = asFactory;
        actionBinding2.kind = actionFactoryKind6;
        moduleBuilder.addBinding(actionBinding2, new ActionOptions((byte) 0));
        asFactory = OrderPairMapperSeven.INSTANCE;
        BindingFactory bindingFactory7 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind7 = ActionFactoryKind.Factory;
        actionBinding2 = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(RefreshEulaUseCase.class));
        actionBinding2.mapper = asFactory;
        actionBinding2.kind = actionFactoryKind7;
        moduleBuilder.addBinding(actionBinding2, new ActionOptions((byte) 0));
        asFactory = OrderSingleMapperTen.INSTANCE;
        BindingFactory bindingFactory8 = BindingFactory.INSTANCE;
        ActionFactoryKind actionFactoryKind8 = ActionFactoryKind.Factory;
        actionBinding2 = new ActionBinding(bindingKey, bindingKey, Reflection.getOrCreateKotlinClass(SetCustomTermAcceptedUseCase.class));
        actionBinding2.mapper = asFactory;
        actionBinding2.kind = actionFactoryKind8;
        moduleBuilder.addBinding(actionBinding2, new ActionOptions((byte) 0));
        // Unit is returned because the function type needs a value; only the added bindings
        // matter.
        return Unit.INSTANCE;
    }

    OrderBindingsRegistrar() {
        // Arity 1 matches Function1: the builder is the only argument.
        super(1);
    }
}
