package app.core;

/**
 * Creates PrivacyProtectionUnlockedViewModel for the given owner. The dialog passes null for
 * actionAux and defaultFactory.
 */
public final class ViewModelInitializer extends LambdaBase implements Function0 {
    private LifecycleOwner owner;
    private Hooks.ActionAux actionAux;
    private Function0 defaultFactory;

    @Override
    public final Object invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Hooks.ActionAux actionAux = this.actionAux;
        Function0 function0 = this.defaultFactory;
        return androidx.appcompat.R.RequestBridge.createViewModel(lifecycleOwner, Reflection.classOf(PrivacyProtectionUnlockedViewModel.class), actionAux, function0);
    }

    public ViewModelInitializer(LifecycleOwner lifecycleOwner, Hooks.ActionAux actionAux, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.actionAux = actionAux;
        this.defaultFactory = function0;
    }
}
