/*
 * Declares AlarmOngoingViewModel in a Koin module. invoke creates one BeanDefinition for that
 * class, sets SecondaryScreenBuilderFive as its builder, marks it Factory and declares it with
 * default Options. It then passes the definition to R.If.write.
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

final class SecondaryScreenRegistrar extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final SecondaryScreenRegistrar INSTANCE = new SecondaryScreenRegistrar();


    SecondaryScreenRegistrar() {
        super(1);
    }

    @Override
    public final Unit invoke(Module $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The qualifier and scope arguments are null, so this is the default unqualified binding
        // for the class.
        BeanDefinition mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AlarmOngoingViewModel.class));
        Function2<Scope, DefinitionParameters, AlarmOngoingViewModel> function = SecondaryScreenBuilderFive.INSTANCE;
        // The builder and kind each pass a non-null check before being stored on the definition.
        Intrinsics.checkParameterIsNotNull(function, "<set-?>");
        mapping.definition = function;
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind, "<set-?>");
        // Factory kind makes every lookup call SecondaryScreenBuilderFive.invoke again instead of
        // reusing an instance.
        mapping.kind = factoryKind;
        $receiver.declareDefinition(mapping, new Options());
        // R.If.write receives the definition only after the module has declared it.
        R.If.write(mapping);
        return Unit.INSTANCE;
    }
}
