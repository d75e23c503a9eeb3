package app.core;

import androidx.lifecycle.LifecycleOwner;

/**
 * Deferred factory for the fragment's view model. It resolves BrowserStatusViewModel scoped to the
 * given owner, with the stored qualifier and parameters.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;
    private ActionAux qualifier;
    private Function0 parameters;

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        ActionAux qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return androidx.appcompat.R.InjectionSupport.getViewModel(owner, Reflection.getOrCreateKotlinClass(BrowserStatusViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(LifecycleOwner owner, ActionAux qualifier, Function0 parameters) {
        super(0);

        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
