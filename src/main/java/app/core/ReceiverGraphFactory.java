/*
 * Builds a ProtectionController2 for Koin from an Android Context, a ComponentName naming
 * OnBootReceiver, and eighteen more services resolved from the calling scope. Context is looked up
 * twice, once to pass through and once to build the ComponentName, before any other dependency;
 * the remaining lookups then run in constructor argument order. The class has no state beyond
 * INSTANCE.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;

import com.telteno.core.OnBootReceiver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ReceiverGraphFactory extends Lambda<ProtectionController2> implements Function2<Scope, DefinitionParameters, ProtectionController2> {
    public static final ReceiverGraphFactory INSTANCE = new ReceiverGraphFactory();

    ReceiverGraphFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final ProtectionController2 invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // This Context becomes the controller's first constructor argument.
        Context context = (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // A second lookup of the same type with the same null qualifier; it yields the same object
        // only if Koin holds Context as a single definition, and it is used just to build the
        // ComponentName.
        Context $receiver2 = (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // ComponentName(Context, Class) takes the package name from the context and the class name
        // from OnBootReceiver, so the result identifies that receiver within the context's
        // package.
        ComponentName receiverName = new ComponentName($receiver2, OnBootReceiver.class);
        // The eighteen services below are resolved left to right after both Context lookups; Koin
        // throws on the first type with no definition, so the controller is built only once all
        // twenty lookups succeed.
        return new ProtectionController2(context, receiverName,
                (ScanStore) $receiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), null, null),
                (PrivacyRepository) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), null, null),
                (ServiceStateSource) $receiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), null, null),
                (TelemetryReporter) $receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), null, null),
                (ScheduleStatus) $receiver.get(Reflection.getOrCreateKotlinClass(ScheduleStatus.class), null, null),
                (TimeLimitControl) $receiver.get(Reflection.getOrCreateKotlinClass(TimeLimitControl.class), null, null),
                (InitStatusSource) $receiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), null, null),
                (DoormanServicesListener) $receiver.get(Reflection.getOrCreateKotlinClass(DoormanServicesListener.class), null, null),
                (AccountController) $receiver.get(Reflection.getOrCreateKotlinClass(AccountController.class), null, null),
                (ProvisioningPushFunction) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningPushFunction.class), null, null),
                (AppInstallStore) $receiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null),
                (TimedFeatureState) $receiver.get(Reflection.getOrCreateKotlinClass(TimedFeatureState.class), null, null),
                (BankingProtection) $receiver.get(Reflection.getOrCreateKotlinClass(BankingProtection.class), null, null),
                (RefreshEulaUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(RefreshEulaUseCase.class), null, null),
                (FinderController2) $receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), null, null),
                (CompletionListener) $receiver.get(Reflection.getOrCreateKotlinClass(CompletionListener.class), null, null),
                (IsCorporateBuildUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), null, null),
                (FreaGroupController) $receiver.get(Reflection.getOrCreateKotlinClass(FreaGroupController.class), null, null));
    }
}
