package app.core;

import kotlin.jvm.functions.Function0;
import org.koin.core.qualifier.Qualifier;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccessibilityViewModelInitializer extends Lambda implements Function0 {
    private LifecycleOwner owner;
    private Qualifier qualifier;
    private Function0 parameters;

    @Override
    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(AccessibilityViewModel.class), qualifier, parameters);
    }

    public AccessibilityViewModelInitializer(LifecycleOwner viewModelOwner, Qualifier key, Function0 producer) {
        super(0);
        this.owner = viewModelOwner;
        this.qualifier = key;
        this.parameters = producer;
    }
}
