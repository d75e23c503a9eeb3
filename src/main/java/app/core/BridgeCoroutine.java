/*
 * Coroutine body that JsBridge launches for a token renewal request. It attaches the renewal use
 * case's LiveData to loadState, with a BridgeStateObserver that keeps this coroutine's jsBridge
 * and replyId. create and invoke follow the Kotlin suspend-lambda protocol, building a fresh
 * instance each start.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

final class BridgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final AvenueHomeViewModel.JsBridge jsBridge;
    final String replyId;

    BridgeCoroutine(AvenueHomeViewModel.JsBridge jsBridge, String replyId, Continuation completion) {
        super(2, completion);
        this.jsBridge = jsBridge;
        this.replyId = replyId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BridgeCoroutine(this.jsBridge, this.replyId, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return new BridgeCoroutine(this.jsBridge, this.replyId, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(value);

        // viewModelScope dispatches on the main thread, which MediatorLiveData.addSource requires.
        jsBridge.viewModel.loadState.addSource(
                jsBridge.viewModel.renewCcrAccessTokenUseCase.launch(Unit.INSTANCE),
                new BridgeStateObserver(this)
        );

        return Unit.INSTANCE;
    }
}
