/*
 * Builds a StartupStateResolver for Koin from twenty-one dependencies resolved out of the calling
 * scope. Seven are fetched into locals first, then the constructor call resolves the rest in
 * argument order, so the lookup order departs from the parameter order at the third slot. Several
 * arguments, such as MiuiPromptGate, PermissionGate, UltraPowerIntroGate, ChromeBrowserCheck and
 * DeleteOldEventsTask, are types whose definition functions appear in this package.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ServiceGraphFactory extends Lambda<StartupStateResolver> implements Function2<Scope, DefinitionParameters, StartupStateResolver> {
    public static final ServiceGraphFactory INSTANCE = new ServiceGraphFactory();

    ServiceGraphFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final StartupStateResolver invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // these are looked up before ProvisioningRatingSource, the rest in argument order
        Navigator navigator = (Navigator) $receiver.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null);
        // The local named eulaRepository holds the resolved ProtectionStatus and goes in as the
        // second constructor argument.
        ProtectionStatus eulaRepository = (ProtectionStatus) $receiver.get(Reflection.getOrCreateKotlinClass(ProtectionStatus.class), null, null);
        PermissionStateChecker permissionStateChecker = (PermissionStateChecker) $receiver.get(Reflection.getOrCreateKotlinClass(PermissionStateChecker.class), null, null);
        // stateBundle holds the FinderPermissionChecker, passed as the fifth argument.
        FinderPermissionChecker stateBundle = (FinderPermissionChecker) $receiver.get(Reflection.getOrCreateKotlinClass(FinderPermissionChecker.class), null, null);
        // DeleteOldEventsTask, which SingleFactory54 builds from SettingsStore2, is passed sixth.
        DeleteOldEventsTask deleteOldEventsTask = (DeleteOldEventsTask) $receiver.get(Reflection.getOrCreateKotlinClass(DeleteOldEventsTask.class), null, null);
        // featureSettings holds the PrivacyRepository, passed as the seventh argument.
        PrivacyRepository featureSettings = (PrivacyRepository) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), null, null);
        // getCurrentUserProfileUseCase holds the SettingsUserTypeTask, passed eighth.
        SettingsUserTypeTask getCurrentUserProfileUseCase = (SettingsUserTypeTask) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), null, null);
        // ProvisioningRatingSource is resolved here, after all seven locals, even though it is the
        // third argument; the remaining thirteen lookups follow left to right, and Koin throws on
        // the first missing definition, before the resolver is constructed.
        return new StartupStateResolver(
                navigator,
                eulaRepository,
                (ProvisioningRatingSource) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningRatingSource.class), null, null),
                permissionStateChecker,
                stateBundle,
                deleteOldEventsTask,
                featureSettings,
                getCurrentUserProfileUseCase,
                (PrivacyFlagUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyFlagUseCase.class), null, null),
                (ComplianceCondition) $receiver.get(Reflection.getOrCreateKotlinClass(ComplianceCondition.class), null, null),
                (AppGuardTask) $receiver.get(Reflection.getOrCreateKotlinClass(AppGuardTask.class), null, null),
                (EulaAcceptedCheck) $receiver.get(Reflection.getOrCreateKotlinClass(EulaAcceptedCheck.class), null, null),
                (ChromeBrowserCheck) $receiver.get(Reflection.getOrCreateKotlinClass(ChromeBrowserCheck.class), null, null),
                (IsCorporateBuildUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), null, null),
                (InitStatusSource) $receiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), null, null),
                (SettingsCheckTask) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsCheckTask.class), null, null),
                (UpdateNoticeGate) $receiver.get(Reflection.getOrCreateKotlinClass(UpdateNoticeGate.class), null, null),
                (MiuiPromptGate) $receiver.get(Reflection.getOrCreateKotlinClass(MiuiPromptGate.class), null, null),
                (PermissionGate) $receiver.get(Reflection.getOrCreateKotlinClass(PermissionGate.class), null, null),
                (UltraPowerIntroGate) $receiver.get(Reflection.getOrCreateKotlinClass(UltraPowerIntroGate.class), null, null),
                (PromotionEligibilityUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(PromotionEligibilityUseCase.class), null, null));
    }
}
