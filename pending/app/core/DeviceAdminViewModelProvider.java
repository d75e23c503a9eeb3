package app.core;

/**
 * Creator for DeviceAdminViewModel. AppControlViewModelProvider resolves its product.
 */
final class DeviceAdminViewModelProvider extends Lambda implements Function2 {
    public static final DeviceAdminViewModelProvider INSTANCE = new DeviceAdminViewModelProvider();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Hooks.ActionAux qualifier;
        ScopeReceiver scopeReceiver = (ScopeReceiver) p1;
        HuaweiInstructionsProvider.NoOpRunnable noOpRunnable = (HuaweiInstructionsProvider.NoOpRunnable) p2;

        Intrinsics.checkParameterIsNotNull(scopeReceiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(noOpRunnable, "it");
        qualifier = (Hooks.ActionAux) null;
        Function0 parameters = (Function0) null;
        // Needs only FeatureController, found by type with no qualifier or parameters.
        return new DeviceAdminViewModel((FeatureController) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FeatureController.class), qualifier, parameters));
    }

    DeviceAdminViewModelProvider() {
        super(2);
    }
}
