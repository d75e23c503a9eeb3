package app.core;

/**
 * Factory for the lazy delegate. It resolves a ChromeLiteModeInstructionsViewModel for the given
 * lifecycle owner. The fragment passes null for both the qualifier and the parameters.
 */
public final class ViewModelInitializer extends LambdaBase implements Function0 {
    private LifecycleOwner lifecycleOwner;
    private Hooks.ActionAux actionAux;
    private Function0 initializer;

    @Override
    public final Object invoke() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Hooks.ActionAux aux = this.actionAux;
        Function0 function0 = this.initializer;
        // Runs only on the first read of the lazy value. Later reads reuse the same instance.
        return androidx.appcompat.R.If.RemoteActionCompatParcelizer(lifecycleOwner, Reflection.getOrCreateKotlinClass(ChromeLiteModeInstructionsViewModel.class), aux, function0);
    }

    public ViewModelInitializer(LifecycleOwner owner, Hooks.ActionAux qualifier, Function0 parameters) {
        super(0);
        this.lifecycleOwner = owner;
        this.actionAux = qualifier;
        this.initializer = parameters;
    }
}
