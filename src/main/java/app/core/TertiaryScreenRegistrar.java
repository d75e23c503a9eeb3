/*
 * Declares DashboardViewModel in a Koin module. invoke builds one BeanDefinition for the class,
 * sets TertiaryScreenBuilderOne as its builder, marks it Factory and declares it with default
 * Options. It then passes the definition to R.If.write.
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

final class TertiaryScreenRegistrar extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final TertiaryScreenRegistrar INSTANCE = new TertiaryScreenRegistrar();


    TertiaryScreenRegistrar() {
        super(1);
    }

    @Override
    public final Unit invoke(Module $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The qualifier and scope arguments are null, so this is the unqualified binding for
        // DashboardViewModel.
        BeanDefinition mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(DashboardViewModel.class));
        Function2<Scope, DefinitionParameters, DashboardViewModel> function = TertiaryScreenBuilderOne.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function, "<set-?>");
        mapping.definition = function;
        // Factory kind means each request reruns all fifteen dashboard lookups.
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind, "<set-?>");
        mapping.kind = factoryKind;
        $receiver.declareDefinition(mapping, new Options());
        // R.If.write is called only after the module has declared the definition.
        R.If.write(mapping);
        return Unit.INSTANCE;
    }
}
