/*
 * Lazy initializer that creates a MediatorLiveData already holding FALSE; ProtectionController
 * uses it for its foreground-service flag.
 */
package app.core;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class FlagFactory extends Lambda implements Function0 {
    public static final FlagFactory INSTANCE = new FlagFactory();

    FlagFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MutableLiveData holder = new MediatorLiveData<>();
        Boolean initial = Boolean.FALSE;
        Intrinsics.checkNotNullParameter(holder, "$this$default");
        // setValue must run on the main thread, so the lazy value has to be read there first.
        holder.setValue(initial);
        return holder;
    }
}
