/*
 * Registers factory bindings for ErrorDialogViewModel and then BackgroundRestrictionViewModel on
 * the module it is given. Both bindings share one null qualifier local, so both are unnamed and
 * keyed by class. NotificationBadgeUpdater feeds both view models. The error dialog needs only
 * that one dependency, while the background restriction view model takes five.
 */
package app.core;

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

final class SessionModuleDefinition extends Lambda implements Function1 {
    public static final SessionModuleDefinition INSTANCE = new SessionModuleDefinition();

    SessionModuleDefinition() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        // A null module throws here, before either binding is built.
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // Holds the null qualifier shared by both bindings below, which leaves each of them
        // unnamed.
        Qualifier actionListener = null;
        Function2<Scope, DefinitionParameters, ErrorDialogViewModel> errorDialogFactory = new Function2<Scope, DefinitionParameters, ErrorDialogViewModel>() {
            @Override
            public final ErrorDialogViewModel invoke(Scope scopeReceiver, DefinitionParameters it) {
                Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
                Intrinsics.checkNotNullParameter(it, "it");
                Scope scope = scopeReceiver;
                // The single dependency is looked up with a null qualifier and a null parameter
                // supplier written in place. That resolves the unnamed NotificationBadgeUpdater
                // binding on each request, or throws if none exists.
                return new ErrorDialogViewModel((NotificationBadgeUpdater) scope.get(Reflection.getOrCreateKotlinClass(NotificationBadgeUpdater.class), (Qualifier) null, (Function0) null));
            }
        };
        // Keyed only by the ErrorDialogViewModel class, because both qualifier slots hold the
        // shared null.
        BeanDefinition<ErrorDialogViewModel> binding = new BeanDefinition<>(actionListener, actionListener, Reflection.getOrCreateKotlinClass(ErrorDialogViewModel.class));
        DefinitionFactory bindingKind = DefinitionFactory.INSTANCE;
        // The Factory kind means every request for the error dialog view model builds a new one.
        Kind kindToUse = Kind.Factory;
        binding.setDefinition(errorDialogFactory);
        Intrinsics.checkNotNullParameter(kindToUse, "<set-?>");
        binding.setKind(kindToUse);
        // Declared with default options before the second binding is built.
        module.declareDefinition((BeanDefinition<?>) binding, new Options());
        R.If.write(binding);
        // Each request resolves five dependencies in constructor order: battery check, event store
        // writer, tracking protection task, badge updater and telemetry reporter. A missing
        // binding for any of them throws before construction.
        Function2<Scope, DefinitionParameters, BackgroundRestrictionViewModel> backgroundRestrictionFactory = new Function2<Scope, DefinitionParameters, BackgroundRestrictionViewModel>() {
            @Override
            public final BackgroundRestrictionViewModel invoke(Scope scopeReceiver, DefinitionParameters it) {
                Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
                // The request parameters are checked for null but not read.
                Intrinsics.checkNotNullParameter(it, "it");
                Scope scope = scopeReceiver;
                Function0 parameters = null;
                return new BackgroundRestrictionViewModel((BatteryOptimizationChecker) scope.get(Reflection.getOrCreateKotlinClass(BatteryOptimizationChecker.class), (Qualifier) null, parameters), (EventStoreWriter) scope.get(Reflection.getOrCreateKotlinClass(EventStoreWriter.class), (Qualifier) null, parameters), (TrackingProtectionTask) scope.get(Reflection.getOrCreateKotlinClass(TrackingProtectionTask.class), (Qualifier) null, parameters), (NotificationBadgeUpdater) scope.get(Reflection.getOrCreateKotlinClass(NotificationBadgeUpdater.class), (Qualifier) null, parameters), (TelemetryReporter) scope.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), (Qualifier) null, parameters));
            }
        };
        // Reuses the same null qualifier, so this binding is also found by its class alone.
        BeanDefinition<BackgroundRestrictionViewModel> binding2 = new BeanDefinition<>(actionListener, actionListener, Reflection.getOrCreateKotlinClass(BackgroundRestrictionViewModel.class));
        DefinitionFactory bindingKind2 = DefinitionFactory.INSTANCE;
        // The Factory kind means a new BackgroundRestrictionViewModel is built per request.
        Kind kindToUse2 = Kind.Factory;
        binding2.setDefinition(backgroundRestrictionFactory);
        Intrinsics.checkNotNullParameter(kindToUse2, "<set-?>");
        binding2.setKind(kindToUse2);
        // After this declaration the module holds both bindings, in the order they were declared.
        module.declareDefinition((BeanDefinition<?>) binding2, new Options());
        R.If.write(binding2);
        // Returns Unit to satisfy Function1. The declarations on the module are the only result.
        return Unit.INSTANCE;
    }
}
