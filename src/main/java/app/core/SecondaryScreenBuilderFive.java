/*
 * Builds the alarm-ongoing screen's view model from two scope-resolved dependencies.
 * SecondaryScreenRegistrar installs INSTANCE as a factory definition, so each request runs invoke
 * again.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Builder for AlarmOngoingViewModel, which needs ObserveAlarmOngoingUseCase and FinderRequestUseCase from the
 * scope.
 */
final class SecondaryScreenBuilderFive extends Lambda<AlarmOngoingViewModel> implements Function2<Scope, DefinitionParameters, AlarmOngoingViewModel> {
    /**
     * A single shared instance is enough because invoke keeps no state between calls.
     */
    public static final SecondaryScreenBuilderFive INSTANCE = new SecondaryScreenBuilderFive();


    SecondaryScreenBuilderFive() {
        super(2);
    }

    @Override
    public final AlarmOngoingViewModel invoke(Scope $receiver, DefinitionParameters it) {
        // Checking the scope first means a null scope throws before any lookup.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Resolution runs left to right, so ObserveAlarmOngoingUseCase is looked up before
        // FinderRequestUseCase.
        return new AlarmOngoingViewModel((ObserveAlarmOngoingUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveAlarmOngoingUseCase.class), null, null), (FinderRequestUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(FinderRequestUseCase.class), null, null));
    }
}
