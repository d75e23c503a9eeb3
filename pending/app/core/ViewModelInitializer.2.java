package app.core;

/**
 * Lazy initializer that resolves the ErrorDialogViewModel scoped to owner. ErrorDialog passes null
 * extras and a null initializer.
 */
public final class ViewModelInitializer extends LambdaBase implements Function0 {
    private LifecycleOwner owner;

    private Hooks.ActionAux extras;

    private Function0 initializer;

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        Hooks.ActionAux extras = this.extras;
        Function0 initializer = this.initializer;

        return androidx.appcompat.R.ViewModelResolver.getViewModel(owner, Reflection.getOrCreateKotlinClass(ErrorDialogViewModel.class), extras, initializer);
    }

    public ViewModelInitializer(LifecycleOwner owner, Hooks.ActionAux extras, Function0 initializer) {
        super(0);
        this.owner = owner;
        this.extras = extras;
        this.initializer = initializer;
    }

}
