/*
 * Supplies the fragment's view model lazily. When invoked, it asks Koin's getViewModel for an
 * IdpLaunchViewModel bound to the stored lifecycle owner, qualifier and parameter function. The
 * constructor only stores these three values, so nothing is resolved until the lazy value is first
 * read.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Reflection;

final public class IdpViewModelInitializer extends Lambda implements Function0 {


    public final Object invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier actionAux = this.actionAux;
        Function0 fallback = this.fallback;
        return org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.getViewModel(owner, Reflection.getOrCreateKotlinClass(IdpLaunchViewModel.class), actionAux, fallback);
    }

    public IdpViewModelInitializer(LifecycleOwner owner, Qualifier actionAux, Function0 fallback) {
        super(0);
        this.owner = owner;
        this.actionAux = actionAux;
        this.fallback = fallback;
    }

    private Function0 fallback;
    private Qualifier actionAux;
    private LifecycleOwner owner;
}
