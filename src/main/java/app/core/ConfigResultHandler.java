/*
 * Takes the Bundle delivered for a successful config result, wraps it in ActivationParams tagged
 * with the Restriction source, and dispatches it through the observer's use case.
 */
package app.core;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Обрабатывает полученную конфигурацию и передаёт параметры активации.
 */
final class ConfigResultHandler extends Lambda implements Function1 {
    private ConfigObserver observer;

    @Override
    public final Object invoke(Object value) {
        Bundle config = (Bundle)value;
        Preconditions2.checkNotNullParameter(config, "config");
        // The use case is read from the observer at call time, so the handler holds only the
        // observer reference.
        ActivationUseCase.dispatchParams(observer.useCase, new ActivationParams(config, ActivationUseCase.ActivationSource.Restriction));
        return Unit.INSTANCE;
    }

    ConfigResultHandler(ConfigObserver observer) {
        super(1);
        this.observer = observer;
    }
}
