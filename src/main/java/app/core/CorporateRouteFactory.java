/*
 * Builds an ActivationUseCase from eight dependencies, each resolved by type from the calling Koin
 * scope with no qualifier or parameters. Every get must find a matching definition, or the whole
 * construction fails before the constructor runs. The lookups happen in the same order as the
 * constructor's parameters, and a new ActivationUseCase is returned on each invocation.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

final class CorporateRouteFactory extends Lambda implements Function2 {
    public static final CorporateRouteFactory INSTANCE = new CorporateRouteFactory();

    CorporateRouteFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Only the scope argument is used; any parameters supplied at the call site are ignored.
        Scope scopeReceiver = (Scope) object;
        BundleSource bundleSource = (BundleSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(BundleSource.class), null, null);
        SettingsStore settingsStore = (SettingsStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
        ConfigSource configSource = (ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null);
        // AccountController, LabelProvider, DoormanServicesListener and the other types resolved
        // here are taken as the scope provides them, with no qualifier, so the type alone selects
        // the instance.
        AccountController accountController = (AccountController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AccountController.class), null, null);
        LabelProvider labelProvider = (LabelProvider) scopeReceiver.get(Reflection.getOrCreateKotlinClass(LabelProvider.class), null, null);
        DoormanServicesListener doormanServicesListener = (DoormanServicesListener) scopeReceiver.get(Reflection.getOrCreateKotlinClass(DoormanServicesListener.class), null, null);
        SettingsController settingsController = (SettingsController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsController.class), null, null);
        ServiceStateSource serviceStateSource = (ServiceStateSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ServiceStateSource.class), null, null);
        // The argument order must match ActivationUseCase's constructor. Swapping two values of
        // different types would not compile, but the order given here is what the constructor
        // receives.
        return new ActivationUseCase(bundleSource, settingsStore, configSource, accountController, labelProvider, doormanServicesListener, settingsController, serviceStateSource);
    }
}
