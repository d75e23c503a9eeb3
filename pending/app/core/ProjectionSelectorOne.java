/*
 * Builds a SyncBundle for Koin by resolving four collaborators from the calling scope, each by
 * class with no qualifier, and passing them to the constructor in the same order they are fetched.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ProjectionSelectorOne extends Lambda implements Function2 {

    /**
     * Shared stateless instance, reused for every SyncBundle resolution.
     */
    public static final ProjectionSelectorOne INSTANCE = new ProjectionSelectorOne();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        // Both null: no named variant is requested and no parameters are forwarded to the nested
        // definitions.
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        CosmosSyncController cosmosSyncController = (CosmosSyncController) scope.get(Reflection.getOrCreateKotlinClass(CosmosSyncController.class), qualifier, parameters);
        SettingsUserTypeTask settingsUserTypeTask = (SettingsUserTypeTask) scope.get(Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class), qualifier, parameters);
        ScheduleStatus scheduleStatus = (ScheduleStatus) scope.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), qualifier, parameters);
        PrivacyFlagUseCase privacyFlagUseCase = (PrivacyFlagUseCase) scope.get(Reflection.getOrCreateKotlinClass(PrivacyFlagUseCase.class), qualifier, parameters);
        // The values go to SyncBundle positionally, so the constructor's parameter order decides
        // which lookup feeds which slot.
        return new SyncBundle(cosmosSyncController, settingsUserTypeTask, scheduleStatus, privacyFlagUseCase);
    }

    ProjectionSelectorOne() {
        super(2);
    }
}
