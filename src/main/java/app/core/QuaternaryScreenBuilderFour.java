/*
 * Builds a ChromeLiteModeInstructionsViewModel from five scope-resolved dependencies. Its builder
 * resolves each dependency into a local first, then passes them in a different order.
 * QuaternaryScreenRegistrar installs INSTANCE as a factory definition.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class QuaternaryScreenBuilderFour extends Lambda<ChromeLiteModeInstructionsViewModel> implements Function2<Scope, DefinitionParameters, ChromeLiteModeInstructionsViewModel> {
    public static final QuaternaryScreenBuilderFour INSTANCE = new QuaternaryScreenBuilderFour();


    QuaternaryScreenBuilderFour() {
        super(2);
    }

    @Override
    public final ChromeLiteModeInstructionsViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Dependencies are resolved in this order, which differs from the constructor's parameter order.
        LauncherHelper launcherHelper = (LauncherHelper) $receiver.get(Reflection.getOrCreateKotlinClass(LauncherHelper.class), null, null);
        // Each lookup uses no qualifier or parameters; if any binding is missing, the exception
        // escapes before the constructor runs.
        AppSettingsUpdateUseCase appSettingsUpdateUseCase = (AppSettingsUpdateUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(AppSettingsUpdateUseCase.class), null, null);
        StartupStateResolver startupStateResolver = (StartupStateResolver) $receiver.get(Reflection.getOrCreateKotlinClass(StartupStateResolver.class), null, null);
        SettingsUserTypeTask settingsUserTypeTask = (SettingsUserTypeTask) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), null, null);
        // IsCorporateBuildUseCase is resolved last but becomes the second constructor argument.
        IsCorporateBuildUseCase isCorporateBuildUseCase = (IsCorporateBuildUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), null, null);
        // Arguments are placed by type, not by lookup order. For example, LauncherHelper, fetched
        // first, is the third argument, and AppSettingsUpdateUseCase, fetched second, is the
        // first. Reordering the locals changes only which lookup fails first.
        return new ChromeLiteModeInstructionsViewModel(appSettingsUpdateUseCase, isCorporateBuildUseCase, launcherHelper, startupStateResolver, settingsUserTypeTask);
    }
}
