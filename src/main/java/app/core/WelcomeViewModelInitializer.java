/*
 * Lazy initializer that fetches WelcomeViewModel through Koin's ViewModel support for the given
 * lifecycle owner, passing along the optional qualifier and parameter supplier. The ViewModel
 * comes from the owner's store, so WelcomeFragment's Lazy gets the instance kept for that
 * fragment.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.LifecycleOwner;
import org.koin.core.qualifier.Qualifier;

public final class WelcomeViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;
    private Qualifier qualifier;
    private Function0 parameters;

    @Override
    public final Object invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(lifecycleOwner,
                Reflection.getOrCreateKotlinClass(WelcomeViewModel.class), qualifier, parameters);
    }

    public WelcomeViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
