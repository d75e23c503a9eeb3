package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Factory for the lazy delegate. It resolves a ChromeLiteModeInstructionsViewModel for the given
 * lifecycle owner. The fragment passes null for both the qualifier and the parameters.
 */
public final class ChromeLiteModeViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner lifecycleOwner;
    private Qualifier actionAux;
    private Function0 initializer;

    @Override
    public final Object invoke() {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        Qualifier aux = this.actionAux;
        Function0 function0 = this.initializer;
        // Runs only on the first read of the lazy value. Later reads reuse the same instance.
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(ChromeLiteModeInstructionsViewModel.class), aux, function0);
    }

    public ChromeLiteModeViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.lifecycleOwner = owner;
        this.actionAux = qualifier;
        this.initializer = parameters;
    }
}
