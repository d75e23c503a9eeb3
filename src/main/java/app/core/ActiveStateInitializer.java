package app.core;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds AppControlController's "app control running" flag (its flagProvider lazy): false until
 * updateActiveState starts the foreground service and the access monitor.
 */
final class ActiveStateInitializer extends Lambda implements Function0 {
    public static final ActiveStateInitializer INSTANCE = new ActiveStateInitializer();

    ActiveStateInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MutableLiveData<>(Boolean.FALSE);
    }
}
