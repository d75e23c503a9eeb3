package app.core;

import android.os.Bundle;

/**
 * Обрабатывает полученную конфигурацию и передаёт параметры активации.
 */
final class ConfigResultHandler extends LambdaBase implements Function1 {
    private ConfigObserver observer;

    @Override
    public final Object invoke(Object value) {
        Bundle config = (Bundle)value;
        Preconditions2.checkNotNullParameter(config, "config");
        ActivationUseCase.dispatchParams(observer.useCase, new ActivationParams(config, ActivationUseCase.ActivationSource.Restriction));
        return Unit.INSTANCE;
    }

    ConfigResultHandler(ConfigObserver observer) {
        super(1);
        this.observer = observer;
    }
}
