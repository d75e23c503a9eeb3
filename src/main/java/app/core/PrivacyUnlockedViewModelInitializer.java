package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

/**
 * Creates PrivacyProtectionUnlockedViewModel for the given owner. The dialog passes null for
 * actionAux and defaultFactory.
 */
public final class PrivacyUnlockedViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;
    private Qualifier actionAux;
    private Function0 defaultFactory;

    @Override
    public final Object invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier actionAux = this.actionAux;
        Function0 function0 = this.defaultFactory;
        return app.core.R.RequestBridge.createViewModel(lifecycleOwner, Reflection.getOrCreateKotlinClass(PrivacyProtectionUnlockedViewModel.class), actionAux, function0);
    }

    public PrivacyUnlockedViewModelInitializer(LifecycleOwner lifecycleOwner, Qualifier actionAux, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.actionAux = actionAux;
        this.defaultFactory = function0;
    }
}
