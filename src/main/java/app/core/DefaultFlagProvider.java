/*
 * Creates a new MutableLiveData that already holds Boolean.FALSE each time invoke runs, so
 * observers see false before any other value is set.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultFlagProvider extends Lambda implements Function0 {
    public static final DefaultFlagProvider INSTANCE = new DefaultFlagProvider();

    DefaultFlagProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MutableLiveData liveData = new MutableLiveData<>();
        Boolean initial = Boolean.FALSE;
        Preconditions2.checkNotNullParameter(liveData, "$this$default");
        // MutableLiveData.setValue must be called on the main thread, so invoke has to run there.
        liveData.setValue(initial);
        return liveData;
    }
}
