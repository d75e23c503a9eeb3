package app.core;

// Creates the fragment's view model on first access
public final class ViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;
    private Hooks.ActionAux qualifier;
    private Function0 parameters;

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        Hooks.ActionAux qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The DashboardViewModel class is the lookup key. The fragment constructor passes itself
        // as owner and null for both qualifier and parameters.
        return androidx.appcompat.R.If.RemoteActionCompatParcelizer(owner, Reflection.read(DashboardViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(LifecycleOwner owner, Hooks.ActionAux qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
