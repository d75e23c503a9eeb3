/*
 * Builds the DashboardViewModel from fifteen dependencies taken from the Koin scope. Several of
 * them are themselves view models: Frea status and group, VPN status and tracking, and privacy
 * status. Five lookups go into locals first and the other ten resolve inline.
 * TertiaryScreenRegistrar installs INSTANCE as a factory definition.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class TertiaryScreenBuilderOne extends Lambda<DashboardViewModel> implements Function2<Scope, DefinitionParameters, DashboardViewModel> {
    public static final TertiaryScreenBuilderOne INSTANCE = new TertiaryScreenBuilderOne();


    TertiaryScreenBuilderOne() {
        super(2);
    }

    @Override
    public final DashboardViewModel invoke(Scope $receiver, DefinitionParameters it) {
        // A null scope throws here, before any of the fifteen lookups.
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Dependencies are resolved in this order, which differs from the constructor's parameter order.
        Context context = (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // Every lookup uses no qualifier or parameters, so each type's default binding is used.
        SettingsUserTypeTask settingsUserTypeTask = (SettingsUserTypeTask) $receiver.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), null, null);
        ObserveAppControlTimeStatsUseCase observeAppControlTimeStatsUseCase = (ObserveAppControlTimeStatsUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveAppControlTimeStatsUseCase.class), null, null);
        AppStateController appStateController = (AppStateController) $receiver.get(Reflection.getOrCreateKotlinClass(AppStateController.class), null, null);
        // AppControlGate is fetched fifth but is the third constructor argument.
        AppControlGate appControlGate = (AppControlGate) $receiver.get(Reflection.getOrCreateKotlinClass(AppControlGate.class), null, null);
        // Resolution order is the five locals, then the ten inline arguments left to right. For
        // example, ObserveAppControlTimeStatsUseCase is fetched third but passed fifth, while
        // AppControlGate is fetched fifth and passed third. ObserveDailyTimeLimitsEnabledUseCase
        // is the sixth lookup and PrivacyStatusViewModel the last. Each nested view model is
        // resolved through the same scope.
        return new DashboardViewModel(context, settingsUserTypeTask, appControlGate, appStateController, observeAppControlTimeStatsUseCase, (ObserveDailyTimeLimitsEnabledUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(ObserveDailyTimeLimitsEnabledUseCase.class), null, null), (AppLockController) $receiver.get(Reflection.getOrCreateKotlinClass(AppLockController.class), null, null), (AppControlHandler) $receiver.get(Reflection.getOrCreateKotlinClass(AppControlHandler.class), null, null), (NavigateManuallyUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), null, null), (ContentBlockingController) $receiver.get(Reflection.getOrCreateKotlinClass(ContentBlockingController.class), null, null), (FreaStatusViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(FreaStatusViewModel.class), null, null), (FreaGroupViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(FreaGroupViewModel.class), null, null), (VpnStatusViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(VpnStatusViewModel.class), null, null), (VpnTrackingViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(VpnTrackingViewModel.class), null, null), (PrivacyStatusViewModel) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyStatusViewModel.class), null, null));
    }
}
