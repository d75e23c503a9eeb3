/*
 * Success callback for a token renewal: the renewed value is posted as currentPage and sent to the
 * page by setNewCcrToken, under the reply id that requested it.
 */
package app.core;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateObserverSuccess extends Lambda<Unit> implements Function1<String, Unit> {
    private final BridgeStateObserver observer;

    StateObserverSuccess(BridgeStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Unit invoke(String url) {
        // A null or empty result counts as failure and resets load state, so the page receives no
        // token.
        if (TextUtils.isEmpty(url)) {
            observer.coroutine.jsBridge.viewModel.resetLoadState();
        } else {
            observer.coroutine.jsBridge.viewModel.currentPage.postValue(url);

            observer.coroutine.jsBridge.setNewCcrToken(observer.coroutine.replyId, url);
        }
        return Unit.INSTANCE;
    }
}
