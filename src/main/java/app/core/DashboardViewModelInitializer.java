package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

// Creates the fragment's view model on first access
public final class DashboardViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;
    private Qualifier qualifier;
    private Function0 parameters;

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // The DashboardViewModel class is the lookup key. The fragment constructor passes itself
        // as owner and null for both qualifier and parameters.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), qualifier, parameters);
    }

    public DashboardViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
