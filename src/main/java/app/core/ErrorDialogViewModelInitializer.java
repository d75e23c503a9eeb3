package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Lazy initializer that resolves the ErrorDialogViewModel scoped to owner. ErrorDialog passes null
 * extras and a null initializer.
 */
public final class ErrorDialogViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;

    private Qualifier extras;

    private Function0 initializer;

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier extras = this.extras;
        Function0 initializer = this.initializer;

        return app.core.R.ViewModelResolver.getViewModel(owner, Reflection.getOrCreateKotlinClass(ErrorDialogViewModel.class), extras, initializer);
    }

    public ErrorDialogViewModelInitializer(LifecycleOwner owner, Qualifier extras, Function0 initializer) {
        super(0);
        this.owner = owner;
        this.extras = extras;
        this.initializer = initializer;
    }

}
