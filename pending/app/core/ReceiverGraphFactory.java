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

/**
 * Builds ProtectionController2 from a Context, a ComponentName for OnBootReceiver, and eighteen
 * further resolved dependencies, passed in constructor order.
 */
final class ReceiverGraphFactory extends Lambda implements Function2<Scope, DefinitionParameters, ProtectionController2> {
    public static final ReceiverGraphFactory INSTANCE = new ReceiverGraphFactory();

    ReceiverGraphFactory() {
        super(2);
    }

    /**
     * Both Context lookups happen before any other dependency is resolved, because they run ahead
     * of the constructor call.
     */
    @Override
    @NotNull
    public final ProtectionController2 invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context = (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // Context is resolved a second time here. This lookup only feeds the ComponentName and is
        // not passed on by itself.
        Context $receiver2 = (Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        // ComponentName(Context, Class) takes the package name from the Context and the class name
        // from OnBootReceiver, so it names that receiver within the Context's package.
        ComponentName receiverName = new ComponentName($receiver2, OnBootReceiver.class);
        // Context and receiverName fill the first two positions. The remaining lookups then run
        // left to right, ScanStore first and StatusProvider last.
        return new ProtectionController2(context, receiverName,
                (ScanStore) $receiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), null, null),
                (FeatureSettings) $receiver.resolve(Reflection.getOrCreateKotlinClass(FeatureSettings.class), null, null),
                (ServiceStateSource) $receiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), null, null),
                (LoggerHolder) $receiver.resolve(Reflection.getOrCreateKotlinClass(LoggerHolder.class), null, null),
                (ContextProvider) $receiver.resolve(Reflection.getOrCreateKotlinClass(ContextProvider.class), null, null),
                (NetworkStatus) $receiver.resolve(Reflection.getOrCreateKotlinClass(NetworkStatus.class), null, null),
                (InitStatusSource) $receiver.get(Reflection.getOrCreateKotlinClass(InitStatusSource.class), null, null),
                (CredentialsProvider) $receiver.resolve(Reflection.getOrCreateKotlinClass(CredentialsProvider.class), null, null),
                (AttributionService) $receiver.resolve(Reflection.getOrCreateKotlinClass(AttributionService.class), null, null),
                (ProvisioningPushFunction) $receiver.get(Reflection.getOrCreateKotlinClass(ProvisioningPushFunction.class), null, null),
                (AppInstallStore) $receiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null),
                (ContentBlockingSettings) $receiver.resolve(Reflection.getOrCreateKotlinClass(ContentBlockingSettings.class), null, null),
                (BankingProtection) $receiver.get(Reflection.getOrCreateKotlinClass(BankingProtection.class), null, null),
                (RefreshEulaUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(RefreshEulaUseCase.class), null, null),
                (StateStore) $receiver.resolve(Reflection.getOrCreateKotlinClass(StateStore.class), null, null),
                (CompletionListener) $receiver.get(Reflection.getOrCreateKotlinClass(CompletionListener.class), null, null),
                (IsCorporateBuildUseCase) $receiver.resolve(Reflection.getOrCreateKotlinClass(IsCorporateBuildUseCase.class), null, null),
                (StatusProvider) $receiver.resolve(Reflection.getOrCreateKotlinClass(StatusProvider.class), null, null));
    }
}
