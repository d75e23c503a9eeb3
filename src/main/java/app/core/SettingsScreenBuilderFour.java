/*
 * Builds the About screen's view model from twelve dependencies taken from the Koin scope. These
 * include the Android Context, version and subscription lookups, configuration flags, a
 * broadcaster, push registration and a settings cursor provider. SettingsScreenRegistrar installs
 * INSTANCE as a factory definition, so every request resolves all twelve again.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class SettingsScreenBuilderFour extends Lambda<AboutViewModel> implements Function2<Scope, DefinitionParameters, AboutViewModel> {
    public static final SettingsScreenBuilderFour INSTANCE = new SettingsScreenBuilderFour();


    SettingsScreenBuilderFour() {
        super(2);
    }

    @Override
    public final AboutViewModel invoke(Scope $receiver, DefinitionParameters it) {
        // A null scope or parameter set throws here, so none of the twelve lookups run.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Context comes from the scope like every other argument, so the container needs a Context
        // binding. The twelve lookups run left to right in constructor order, Context first and
        // GetCcrUuidUseCase last. None uses a qualifier, and the first missing binding stops
        // construction.
        return new AboutViewModel((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), null, null), (OpenLinkUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class), null, null), (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null), (GetSubscriptionNumberUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(GetSubscriptionNumberUseCase.class), null, null), (GetVersionUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(GetVersionUseCase.class), null, null), (ConfigurationFlagUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ConfigurationFlagUseCase.class), null, null), (IntentBroadcaster) $receiver.get(Reflection.getOrCreateKotlinClass(IntentBroadcaster.class), null, null), (IsCorporateBuildUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), null, null), (PushRegistrationFunction) $receiver.get(Reflection.getOrCreateKotlinClass(PushRegistrationFunction.class), null, null), (AppSettingsCursorProvider) $receiver.get(Reflection.getOrCreateKotlinClass(AppSettingsCursorProvider.class), null, null), (GetCcrUuidUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(GetCcrUuidUseCase.class), null, null));
    }
}
