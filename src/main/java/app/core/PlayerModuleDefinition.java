/*
 * Registers two factory bindings on the module it is handed, one for TrackingSettingsViewModel and
 * then one for EulaViewModel. Each binding is built the same way. A function resolves the view
 * model's constructor dependencies from the requesting scope, and it is wrapped in an unnamed
 * binding, marked as a factory and declared. Both view models draw on TelemetryReporter,
 * EulaStatusUseCase, TrackingProvider and TrackingUseCase. Whether they receive the same objects
 * depends on how those types are bound.
 */
package app.core;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;

final class PlayerModuleDefinition extends Lambda implements Function1 {
    public static final PlayerModuleDefinition INSTANCE = new PlayerModuleDefinition();

    PlayerModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Module. Anything else fails this cast with ClassCastException
        // before either binding is declared.
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // Runs on each request for the view model, so its ten lookups happen then, not while the
        // module is built.
        Function2<Scope, DefinitionParameters, TrackingSettingsViewModel> trackingSettingsFactory = new Function2<Scope, DefinitionParameters, TrackingSettingsViewModel>() {
            @Override
            public final TrackingSettingsViewModel invoke(Scope scopeReceiver, DefinitionParameters it) {
                Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
                // Parameters supplied with a request are checked for null but never read.
                Intrinsics.checkNotNullParameter(it, "it");
                Scope scope = scopeReceiver;
                Function0 parameters = null;
                // Context is resolved from the scope like any other type, so the graph needs a
                // binding for it. Each lookup takes the unnamed binding of its type, and a missing
                // one throws before the view model is constructed.
                return new TrackingSettingsViewModel((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, parameters), (TelemetryReporter) scope.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), (Qualifier) null, parameters), (TrackingProvider) scope.get(Reflection.getOrCreateKotlinClass(TrackingProvider.class), (Qualifier) null, parameters), (TrackingUseCase) scope.get(Reflection.getOrCreateKotlinClass(TrackingUseCase.class), (Qualifier) null, parameters), (NavigateManuallyUseCase) scope.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), (Qualifier) null, parameters), (EulaAcceptAndAdvanceUseCase) scope.get(Reflection.getOrCreateKotlinClass(EulaAcceptAndAdvanceUseCase.class), (Qualifier) null, parameters), (SetCustomTermAcceptedUseCase) scope.get(Reflection.getOrCreateKotlinClass(SetCustomTermAcceptedUseCase.class), (Qualifier) null, parameters), (ObserveCustomTermAcceptedUseCase) scope.get(Reflection.getOrCreateKotlinClass(ObserveCustomTermAcceptedUseCase.class), (Qualifier) null, parameters), (IsTrackingAllowedInProductUseCase) scope.get(Reflection.getOrCreateKotlinClass(IsTrackingAllowedInProductUseCase.class), (Qualifier) null, parameters), (EulaStatusUseCase) scope.get(Reflection.getOrCreateKotlinClass(EulaStatusUseCase.class), (Qualifier) null, parameters));
            }
        };
        Qualifier qualifier = null;
        // The null qualifiers leave this binding unnamed, keyed by the TrackingSettingsViewModel
        // class.
        BeanDefinition<TrackingSettingsViewModel> binding = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(TrackingSettingsViewModel.class));
        DefinitionFactory bindingKind = DefinitionFactory.INSTANCE;
        // The Factory kind gives every request a fresh TrackingSettingsViewModel.
        Kind kindToUse = Kind.Factory;
        binding.setDefinition(trackingSettingsFactory);
        Intrinsics.checkNotNullParameter(kindToUse, "<set-?>");
        binding.setKind(kindToUse);
        // Declared with default options, before the EULA binding below is built.
        module.declareDefinition((BeanDefinition<?>) binding, new Options());
        R.If.write(binding);
        // Repeats the same steps for EulaViewModel, which has six dependencies resolved in
        // constructor order on each request.
        Function2<Scope, DefinitionParameters, EulaViewModel> eulaFactory = new Function2<Scope, DefinitionParameters, EulaViewModel>() {
            @Override
            public final EulaViewModel invoke(Scope scopeReceiver, DefinitionParameters it) {
                Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
                Intrinsics.checkNotNullParameter(it, "it");
                Scope scope = scopeReceiver;
                Function0 parameters = null;
                return new EulaViewModel((TelemetryReporter) scope.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), (Qualifier) null, parameters), (EulaStatusUseCase) scope.get(Reflection.getOrCreateKotlinClass(EulaStatusUseCase.class), (Qualifier) null, parameters), (EulaAcceptUseCase) scope.get(Reflection.getOrCreateKotlinClass(EulaAcceptUseCase.class), (Qualifier) null, parameters), (OpenLinkUseCase) scope.get(Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class), (Qualifier) null, parameters), (TrackingProvider) scope.get(Reflection.getOrCreateKotlinClass(TrackingProvider.class), (Qualifier) null, parameters), (TrackingUseCase) scope.get(Reflection.getOrCreateKotlinClass(TrackingUseCase.class), (Qualifier) null, parameters));
            }
        };
        // A second set of locals keeps this binding's qualifier, binding and kind apart from the
        // first. They hold the same kind of values: a null qualifier and the Factory kind.
        Qualifier qualifier2 = null;
        BeanDefinition<EulaViewModel> binding2 = new BeanDefinition<>(qualifier2, qualifier2, Reflection.getOrCreateKotlinClass(EulaViewModel.class));
        DefinitionFactory bindingKind2 = DefinitionFactory.INSTANCE;
        Kind kindToUse2 = Kind.Factory;
        binding2.setDefinition(eulaFactory);
        Intrinsics.checkNotNullParameter(kindToUse2, "<set-?>");
        binding2.setKind(kindToUse2);
        // After this declaration the module holds both bindings, in the order they were declared.
        module.declareDefinition((BeanDefinition<?>) binding2, new Options());
        R.If.write(binding2);
        // Unit satisfies the Function1 return type. The work done here is the two declarations on
        // the module.
        return Unit.INSTANCE;
    }
}
