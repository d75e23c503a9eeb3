/*
 * Declares three definitions in a Koin module: AboutViewModel, OpenLinkViewModel and
 * ContentLoader. Each block builds a BeanDefinition for one class and attaches the matching
 * Settings builder singleton. It marks the definition Factory, declares it with default Options
 * and passes it to R.If.write.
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

final class SettingsScreenRegistrar extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final SettingsScreenRegistrar INSTANCE = new SettingsScreenRegistrar();


    SettingsScreenRegistrar() {
        super(1);
    }

    @Override
    public final Unit invoke(Module $receiver) {
        // A null module is rejected before any definition is created.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // No qualifier or scope is given, so the class is the sole key for the AboutViewModel
        // binding.
        BeanDefinition mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AboutViewModel.class));
        Function2<Scope, DefinitionParameters, AboutViewModel> function = SettingsScreenBuilderFour.INSTANCE;
        // The setter-style null check ensures the builder is present before declaration.
        Intrinsics.checkParameterIsNotNull(function, "<set-?>");
        mapping.definition = function;
        // Factory kind means the twelve About dependencies are resolved again for every new view
        // model.
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind, "<set-?>");
        mapping.kind = factoryKind;
        // The module receives the definition only after the definition and kind are assigned.
        $receiver.declareDefinition(mapping, new Options());
        // R.If.write gets each definition right after its declaration.
        R.If.write(mapping);

        mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OpenLinkViewModel.class));
        Function2<Scope, DefinitionParameters, OpenLinkViewModel> function2 = SettingsScreenBuilderFive.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function2, "<set-?>");
        mapping.definition = function2;
        Kind factoryKind2 = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind2, "<set-?>");
        mapping.kind = factoryKind2;
        $receiver.declareDefinition(mapping, new Options());
        R.If.write(mapping);

        // ContentLoader is not a view model but is registered the same way, as a per-request
        // factory.
        mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ContentLoader.class));
        Function2<Scope, DefinitionParameters, ContentLoader> function3 = SettingsScreenBuilderOne.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function3, "<set-?>");
        mapping.definition = function3;
        Kind factoryKind3 = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind3, "<set-?>");
        mapping.kind = factoryKind3;
        $receiver.declareDefinition(mapping, new Options());
        R.If.write(mapping);
        // Nothing is returned; the three declarations are the whole result.
        return Unit.INSTANCE;
    }
}
