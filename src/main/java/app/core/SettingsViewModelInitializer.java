package app.core;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;

public final class SettingsViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;
    private Qualifier actionAux;
    private Function0 initializer;

    @Override
    public Object invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier actionAux=this.actionAux;
        Function0 function0=this.initializer;
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(
                lifecycleOwner, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),actionAux, function0);
    }

    public SettingsViewModelInitializer(LifecycleOwner $owner, Qualifier $actionAux, Function0 $initializer) {
        super(0);
        this.owner = $owner;
        this.actionAux = $actionAux;
        this.initializer = $initializer;
    }

}
