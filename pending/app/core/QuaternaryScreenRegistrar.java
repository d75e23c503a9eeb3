package app.core;

import androidx.appcompat.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Registers four instruction and mode bindings. The order here does not follow the builder class
 * numbering.
 */
final class QuaternaryScreenRegistrar extends Lambda implements Function1<EligibilityBuilder, Unit> {
    public static final QuaternaryScreenRegistrar INSTANCE = new QuaternaryScreenRegistrar();


    QuaternaryScreenRegistrar() {
        super(1);
    }

    @Override
    public final Unit invoke(EligibilityBuilder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // Each block creates a new binding keyed by the class, then sets its builder and kind
        // before registering.
        ActionBinding mapping = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(ChromeLiteModeInstructionsViewModel.class));
        Function2<ScopeReceiver, DefinitionParameters, ChromeLiteModeInstructionsViewModel> function = QuaternaryScreenBuilderFour.INSTANCE;
        // Fails fast if the builder reference is null, before the binding field is set.
        Intrinsics.checkParameterIsNotNull(function, "<set-?>");
        mapping.function = function;
        ActionFactoryKind factoryKind = ActionFactoryKind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind, "<set-?>");
        mapping.factoryKind = factoryKind;
        $receiver.register(mapping, new ActionOptions((byte) 0));
        R.If.write(mapping);

        // mapping now points at a new binding, and the one registered above keeps its own builder
        // and kind.
        mapping = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(ProtectedModeViewModel.class));
        Function2<ScopeReceiver, DefinitionParameters, ProtectedModeViewModel> function2 = QuaternaryScreenBuilderOne.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function2, "<set-?>");
        mapping.function = function2;
        ActionFactoryKind factoryKind2 = ActionFactoryKind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind2, "<set-?>");
        mapping.factoryKind = factoryKind2;
        $receiver.register(mapping, new ActionOptions((byte) 0));
        R.If.write(mapping);

        mapping = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(XiaomiInstructionsViewModel.class));
        Function2<ScopeReceiver, DefinitionParameters, XiaomiInstructionsViewModel> function3 = QuaternaryScreenBuilderThree.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function3, "<set-?>");
        mapping.function = function3;
        ActionFactoryKind factoryKind3 = ActionFactoryKind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind3, "<set-?>");
        mapping.factoryKind = factoryKind3;
        $receiver.register(mapping, new ActionOptions((byte) 0));
        R.If.write(mapping);

        // HuaweiInstructionsProvider gets its own binding like the view models, with
        // QuaternaryScreenBuilderTwo as builder.
        mapping = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(HuaweiInstructionsProvider.class));
        // The declared Function2 result type is checked against the builder by the compiler. Keep
        // the class literal above in step with it.
        Function2<ScopeReceiver, DefinitionParameters, HuaweiInstructionsProvider> function4 = QuaternaryScreenBuilderTwo.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function4, "<set-?>");
        mapping.function = function4;
        ActionFactoryKind factoryKind4 = ActionFactoryKind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind4, "<set-?>");
        mapping.factoryKind = factoryKind4;
        $receiver.register(mapping, new ActionOptions((byte) 0));
        R.If.write(mapping);
        return Unit.INSTANCE;
    }
}
