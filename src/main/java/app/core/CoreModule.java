/*
 * Fills a Koin Module with three bindings when the module DSL invokes it with the module as
 * receiver: LaunchController as a Single, and ParameterViewModel and ContentBlockingController as
 * Factory definitions. Each binding repeats one recipe: take a creator function object, build a
 * BeanDefinition for the target class with no qualifier, set its definition and kind, then declare
 * it on the module with Options. The creators are the INSTANCE objects of InvoiceTripleMapper,
 * InvoicePairMapper and InvoiceSingleMapper.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

final class CoreModule extends Lambda implements Function1 {
    public static final CoreModule INSTANCE = new CoreModule();

    @Override
    public final Object invoke(Object o1) {
        Qualifier qualifier;
        Module builder = (Module) o1;

        Intrinsics.checkParameterIsNotNull(builder, "$receiver");

        Function2<Scope, DefinitionParameters, LaunchController> definition = (Function2) InvoiceTripleMapper.INSTANCE;

        qualifier = (Qualifier) null;

        DefinitionFactory mode = DefinitionFactory.INSTANCE;
        // Single means Koin creates LaunchController once and returns that same object on later
        // lookups.
        Kind kind = Kind.Single;
        // The leading null arguments leave the definition unqualified, so lookups that pass a null
        // qualifier match it.
        BeanDefinition d = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LaunchController.class));
        Intrinsics.checkParameterIsNotNull(definition, "<set-?>");

        d.definition = definition;
        Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
        d.kind = kind;
        // Both option flags are off, so the singleton is built lazily on first lookup rather than
        // when the container starts, and it does not override an existing declaration.
        Options options = new Options(false, false);
        builder.declareDefinition(d, options);

        Function2<Scope, DefinitionParameters, ParameterViewModel> definition2 = (Function2) InvoicePairMapper.INSTANCE;

        DefinitionFactory mode2 = DefinitionFactory.INSTANCE;
        // Factory: a new ParameterViewModel for each lookup.
        Kind kind2 = Kind.Factory;
        BeanDefinition d2 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ParameterViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition2, "<set-?>");

        d2.definition = definition2;
        Intrinsics.checkParameterIsNotNull(kind2, "<set-?>");
        d2.kind = kind2;
        Options options2 = new Options();
        builder.declareDefinition(d2, options2);

        Function2<Scope, DefinitionParameters, ContentBlockingController> definition3 = (Function2) InvoiceSingleMapper.INSTANCE;

        DefinitionFactory mode3 = DefinitionFactory.INSTANCE;
        Kind kind3 = Kind.Factory;
        BeanDefinition d3 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ContentBlockingController.class));
        Intrinsics.checkParameterIsNotNull(definition3, "<set-?>");

        d3.definition = definition3;
        Intrinsics.checkParameterIsNotNull(kind3, "<set-?>");
        d3.kind = kind3;
        Options options3 = new Options();
        builder.declareDefinition(d3, options3);
        // Unit is returned because the module-building function type expects a Unit result.
        return Unit.INSTANCE;
    }

    CoreModule() {
        super(1);
    }
}
