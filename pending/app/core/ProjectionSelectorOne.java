package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Creator that builds a SyncBundle from four objects looked up in the receiver scope. The second
 * argument is null-checked but never read.
 */
final class ProjectionSelectorOne extends Lambda implements Function2 {

    public static final ProjectionSelectorOne INSTANCE = new ProjectionSelectorOne();

    @Override
    public final Object invoke(Object object, Object object2) {
        ScopeReceiver scope = (ScopeReceiver) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        // Every lookup here passes a null qualifier and null parameters. Lookup order matches the
        // SyncBundle constructor's argument order.
        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 parameters = (Function0) null;
        CosmosSyncController cosmosSyncController = (CosmosSyncController) scope.resolve(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), qualifier, parameters);
        SettingsUserTypeTask settingsUserTypeTask = (SettingsUserTypeTask) scope.resolve(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), qualifier, parameters);
        ScheduleStatus scheduleStatus = (ScheduleStatus) scope.resolve(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), qualifier, parameters);
        PrivacyFlagUseCase privacyFlagUseCase = (PrivacyFlagUseCase) scope.resolve(Reflection.getOrCreateKotlinClass(PrivacyFlagUseCase.class), qualifier, parameters);
        return new SyncBundle(cosmosSyncController, settingsUserTypeTask, scheduleStatus, privacyFlagUseCase);
    }

    ProjectionSelectorOne() {
        super(2);
    }
}
