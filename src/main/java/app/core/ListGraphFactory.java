/*
 * Builds a FeatureCoordinator for Koin from a list of five FeatureStatusSource values and a
 * NotificationController, all resolved from the calling scope. The list is assembled first, in the
 * fixed order PrivacyRepository, ScanStore, AppInstallStore, TimedFeatureState, FinderController2,
 * then handed to the constructor together with the controller.
 */
package app.core;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ListGraphFactory extends Lambda<FeatureCoordinator> implements Function2<Scope, DefinitionParameters, FeatureCoordinator> {
    public static final ListGraphFactory INSTANCE = new ListGraphFactory();

    ListGraphFactory() {
        super(2);
    }

    @Override
    @NotNull
    public final FeatureCoordinator invoke(@NotNull Scope $receiver, @NotNull DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing
        // throws. Each resolved store is cast to FeatureStatusSource, and the cast throws ClassCastException
        // if a store is not one.
        List settings = Arrays.asList(new FeatureStatusSource[]{(FeatureStatusSource) $receiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), null, null), (FeatureStatusSource) $receiver.get(Reflection.getOrCreateKotlinClass(ScanStore.class), null, null), (FeatureStatusSource) $receiver.get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), null, null), (FeatureStatusSource) $receiver.get(Reflection.getOrCreateKotlinClass(TimedFeatureState.class), null, null), (FeatureStatusSource) $receiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), null, null)});
        // The NotificationController is resolved only after all five stores, and the list keeps
        // the array order, so index 0 holds the PrivacyRepository and index 4 the
        // FinderController2; a missing definition for any type makes Koin throw before
        // construction.
        return new FeatureCoordinator(settings,
                (NotificationController) $receiver.get(Reflection.getOrCreateKotlinClass(NotificationController.class), null, null));
    }
}
