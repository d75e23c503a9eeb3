/*
 * Declares four screen view models in a Koin module. For each type, invoke creates a
 * BeanDefinition keyed by the class and sets the matching singleton builder as its definition. It
 * then marks the definition as Factory, declares it on the module with default Options and passes
 * it to R.If.write. The four blocks repeat the same steps and share only the reused mapping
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

final class PrimaryScreenRegistrar extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * The module block is stateless, so one shared instance can be applied to any number of
     * modules.
     */
    public static final PrimaryScreenRegistrar INSTANCE = new PrimaryScreenRegistrar();


    PrimaryScreenRegistrar() {
        super(1);
    }

    @Override
    public final Unit invoke(Module $receiver) {
        // A null module throws here, so no definition is created.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The class is the only key; the qualifier and scope arguments are null, so this becomes
        // the default binding for InfectedFileViewModel.
        BeanDefinition mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(InfectedFileViewModel.class));
        Function2<Scope, DefinitionParameters, InfectedFileViewModel> function = PrimaryScreenBuilderFour.INSTANCE;
        // The same non-null check a Kotlin property setter applies; definition and kind are both
        // assigned before declareDefinition sees the object.
        Intrinsics.checkParameterIsNotNull(function, "<set-?>");
        mapping.definition = function;
        // Factory makes the container call PrimaryScreenBuilderFour on every request, so instances
        // are never cached or shared.
        Kind factoryKind = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind, "<set-?>");
        mapping.kind = factoryKind;
        // The definition must be fully set up before this call, because the module stores the
        // object as it stands.
        $receiver.declareDefinition(mapping, new Options());
        // R.If.write gets the same definition object right after each declaration, once per type.
        R.If.write(mapping);

        // Reassigning mapping leaves the definition that was already declared unchanged; each
        // block builds a new object.
        mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(AntivirusDashboardViewModel.class));
        Function2<Scope, DefinitionParameters, AntivirusDashboardViewModel> function2 = ConnectionBindingsFactory.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function2, "<set-?>");
        mapping.definition = function2;
        Kind factoryKind2 = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind2, "<set-?>");
        mapping.kind = factoryKind2;
        $receiver.declareDefinition(mapping, new Options());
        R.If.write(mapping);

        mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ScanHistoryViewModel.class));
        Function2<Scope, DefinitionParameters, ScanHistoryViewModel> function3 = PrimaryScreenBuilderThree.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function3, "<set-?>");
        mapping.definition = function3;
        Kind factoryKind3 = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind3, "<set-?>");
        mapping.kind = factoryKind3;
        $receiver.declareDefinition(mapping, new Options());
        R.If.write(mapping);

        // ScanHistoryViewModel2 is keyed separately from ScanHistoryViewModel, so the two builders
        // and their dependency sets never replace each other.
        mapping = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ScanHistoryViewModel2.class));
        Function2<Scope, DefinitionParameters, ScanHistoryViewModel2> function4 = PrimaryScreenBuilderFive.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function4, "<set-?>");
        mapping.definition = function4;
        Kind factoryKind4 = Kind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind4, "<set-?>");
        mapping.kind = factoryKind4;
        $receiver.declareDefinition(mapping, new Options());
        R.If.write(mapping);
        // Unit returns nothing; all the work is the declarations made on the module.
        return Unit.INSTANCE;
    }
}
