/*
 * Handles the boolean outcome of a referrer result. When the outcome is true and the use case's
 * activation info holds a non-empty psbActivationInfo string, it copies that string into a new
 * Bundle under the same key and dispatches it as ActivationParams with the Referrer source. When
 * the outcome is false, it publishes LoadingResult on the result subject instead.
 */
package app.core;

import android.os.Bundle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Обрабатывает результат получения реферальной информации.
 * Проверяет наличие данных и диспатчит параметры активации.
 */
final class ReferrerResultHandler extends Lambda implements Function1 {
    private ReferrerObserver observer;

    @Override
    public final Object invoke(Object value) {
        // Unboxing throws if the argument is not a Boolean; a true value with null or empty info
        // dispatches nothing and publishes nothing.
        if((boolean)value) {
            String psbActivationInfo = ActivationUseCase.getActivationInfo(observer.useCase).getPsbActivationInfo();
            // XOR with true negates the emptiness test, so this branch runs only for a non-null,
            // non-empty string.
            if((psbActivationInfo == null || psbActivationInfo.length() == 0 ? true : false) ^ true) {
                Bundle bundle = new Bundle();
                // getActivationInfo is called again here instead of reusing the value that was
                // just checked.
                bundle.putString("psbActivationInfo", ActivationUseCase.getActivationInfo(observer.useCase).getPsbActivationInfo());
                ActivationUseCase.dispatchParams(observer.useCase, new ActivationParams(bundle, ActivationUseCase.ActivationSource.Referrer));
            }
        }
        else {
            ActivationUseCase.getResultSubject(observer.useCase).publish(Result.LoadingResult.INSTANCE);
        }

        return Unit.INSTANCE;
    }

    ReferrerResultHandler(ReferrerObserver observer) {
        super(1);
        this.observer = observer;
    }
}
