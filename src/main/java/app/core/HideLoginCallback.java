/*
 * Zero-argument callback that, when invoked, sets the state of the observer's presenter to the
 * loading result and returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class HideLoginCallback extends Lambda implements Function0 {
    private LoginGenerationObserver observer;

    HideLoginCallback(LoginGenerationObserver observer) {
        super(0);
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        LoginPresenter.getState(observer.presenter).setValue(Result.LoadingResult.INSTANCE);
        return Unit.INSTANCE;
    }
}
