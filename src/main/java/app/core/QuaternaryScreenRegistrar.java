/*
 * Declares four definitions in a Koin module: the Chrome lite-mode, protected-mode and Xiaomi view
 * models and the Huawei instructions provider. Each block builds a BeanDefinition for one class
 * and sets its Quaternary builder singleton. It marks the definition Factory, declares it with
 * default Options, then passes it to R.If.write. The blocks share only the reused mapping
 * variable.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.scope.Scope;
import org.koin.core.module.Module;

final class QuaternaryScreenRegistrar extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final QuaternaryScreenRegistrar INSTANCE = new QuaternaryScreenRegistrar();


    QuaternaryScreenRegistrar() {
        super(1);
    }

    @Override
    public final Unit invoke(Module $receiver) {
        // A null module fails here, before any definition is built.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The class alone keys the definition, since the qualifier and scope arguments are null.
        BeanDefinition mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ChromeLiteModeInstructionsViewModel.class));
        Function2<Scope, DefinitionParameters, ChromeLiteModeInstructionsViewModel> function = QuaternaryScreenBuilderFour.INSTANCE;
        // Both definition and kind pass this setter-style null check, so neither is unset when the
        // module receives the object.
        Intrinsics.checkParameterIsNotNull(function, "<set-?>");
        mapping.definition = function;
        // Factory means QuaternaryScreenBuilderFour runs again on every request, so no instance is
        // shared between callers.
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind, "<set-?>");
        mapping.kind = factoryKind;
        // declareDefinition runs only after the builder and kind are in place; the same pattern
        // repeats for each of the four types.
        $receiver.declareDefinition(mapping, new Options());
        // R.If.write receives each definition after it is declared.
        R.If.write(mapping);

        // A new BeanDefinition is created rather than reusing the one declared above, which the
        // module already holds.
        mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ProtectedModeViewModel.class));
        Function2<Scope, DefinitionParameters, ProtectedModeViewModel> function2 = QuaternaryScreenBuilderOne.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function2, "<set-?>");
        mapping.definition = function2;
        Kind factoryKind2 = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind2, "<set-?>");
        mapping.kind = factoryKind2;
        $receiver.declareDefinition(mapping, new Options());
        R.If.write(mapping);

        mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(XiaomiInstructionsViewModel.class));
        Function2<Scope, DefinitionParameters, XiaomiInstructionsViewModel> function3 = QuaternaryScreenBuilderThree.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function3, "<set-?>");
        mapping.definition = function3;
        Kind factoryKind3 = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind3, "<set-?>");
        mapping.kind = factoryKind3;
        $receiver.declareDefinition(mapping, new Options());
        R.If.write(mapping);

        // HuaweiInstructionsProvider gets the same factory treatment as the three view models.
        mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(HuaweiInstructionsProvider.class));
        Function2<Scope, DefinitionParameters, HuaweiInstructionsProvider> function4 = QuaternaryScreenBuilderTwo.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function4, "<set-?>");
        mapping.definition = function4;
        Kind factoryKind4 = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind4, "<set-?>");
        mapping.kind = factoryKind4;
        $receiver.declareDefinition(mapping, new Options());
        R.If.write(mapping);
        // Nothing is returned; the effect is the four declarations on the module.
        return Unit.INSTANCE;
    }
}
