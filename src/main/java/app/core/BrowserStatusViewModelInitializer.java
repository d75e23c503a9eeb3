package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Deferred factory for the fragment's view model. It resolves BrowserStatusViewModel scoped to the
 * given owner, with the stored qualifier and parameters.
 */
public final class BrowserStatusViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;
    private Qualifier qualifier;
    private Function0 parameters;

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return app.core.R.InjectionSupport.getViewModel(owner, Reflection.getOrCreateKotlinClass(BrowserStatusViewModel.class), qualifier, parameters);
    }

    public BrowserStatusViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);

        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
