/*
 * Helpers on LiveData written as static methods that take the receiver first. map null-checks its
 * arguments and delegates to Transformations.map. The observe helpers each wrap a single
 * registration call in a local suspend lambda and hand it, with GlobalScope and the main
 * dispatcher, to R.CoroutineLauncher.launch, so that observe and observeForever, which LiveData
 * requires on the main thread, run there whatever thread calls them. The registration can
 * therefore happen after the helper returns. transform, observe and observeForever are plain
 * aliases.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class LiveDataExtensionsKt {
    /**
     * Transformations.map applies body on the main thread to each value the source emits. The
     * returned LiveData is checked for null before it is handed back.
     */
    public static final <X, Y> LiveData<Y> map(LiveData<X> source, Function1<? super X, ? extends Y> body) {
        Preconditions2.checkNotNullParameter(source, "$this$map");
        Preconditions2.checkNotNullParameter(body, "body");
        LiveData<Y> result = Transformations.map(source, (Function1<X, Y>) body);

        Preconditions2.checkNotNullExpressionValue(result, "Transformations.map(this, body)");
        return result;
    }

    public static final <X> void observeOnMainThread(LiveData<X> source, LifecycleOwner owner, Observer<X> observer) {
        Preconditions2.checkNotNullParameter(source, "$this$observeOnMainThread");
        Preconditions2.checkNotNullParameter(owner, "owner");
        Preconditions2.checkNotNullParameter(observer, "observer");

        // Holds the three captured values. create copies them into a fresh instance bound to a
        // given completion. invoke builds a new instance and runs invokeSuspend directly with
        // Unit.
        final class ObserveOnMainThreadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            private LiveData liveData;
            private LifecycleOwner lifecycleOwner;
            private Observer target;

            ObserveOnMainThreadCoroutine(LiveData liveData, LifecycleOwner lifecycleOwner, Observer target, Continuation completion) {
                // Arity 2 matches the Function2 the launcher receives.
                super(2, completion);
                this.liveData = liveData;
                this.lifecycleOwner = lifecycleOwner;
                this.target = target;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Preconditions2.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ObserveOnMainThreadCoroutine(liveData, lifecycleOwner, target, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // A resumed failure is rethrown before any registration happens.
                if (result instanceof kotlin.Result.Failure) {
                    throw sneakyThrow(((kotlin.Result.Failure) result).exception);
                }

                // There is no suspension point, so the body registers the observer and completes
                // at once. The registration ends automatically when the owner reaches DESTROYED.
                liveData.observe(lifecycleOwner, target);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                Continuation continuation = (Continuation) completion;
                Preconditions2.checkNotNullParameter(continuation, "completion");
                return new ObserveOnMainThreadCoroutine(liveData, lifecycleOwner, target, continuation).invokeSuspend(Unit.INSTANCE);
            }
        }

        // GlobalScope ties the launched job to no lifecycle, so only LiveData's own owner handling
        // limits how long the observer stays.
        R.CoroutineLauncher.launch(((CoroutineScope) GlobalScope.INSTANCE), Dispatchers.getMain(), null, ((Function2) new ObserveOnMainThreadCoroutine(source, owner, observer, null)), 2);
    }

    /**
     * Same dispatch pattern as observeOnMainThread, but observeForever has no owner, so the
     * observer stays until the caller removes it with removeObserver.
     */
    public static final <X> void observeForeverOnMainThread(LiveData<X> source, Observer<X> observer) {
        Preconditions2.checkNotNullParameter(source, "$this$observeForeverOnMainThread");
        Preconditions2.checkNotNullParameter(observer, "observer");

        final class ObserveForeverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            private LiveData liveData;
            private Observer target;

            ObserveForeverCoroutine(LiveData liveData, Observer target, Continuation completion) {
                super(2, completion);
                this.liveData = liveData;
                this.target = target;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                Preconditions2.checkNotNullParameter(completion, "completion");
                return (Continuation<Unit>) (Continuation) new ObserveForeverCoroutine(liveData, target, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                if (result instanceof kotlin.Result.Failure) {
                    throw sneakyThrow(((kotlin.Result.Failure) result).exception);
                }

                liveData.observeForever(target);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                Continuation continuation = (Continuation) completion;
                Preconditions2.checkNotNullParameter(continuation, "completion");
                return new ObserveForeverCoroutine(liveData, target, continuation).invokeSuspend(Unit.INSTANCE);
            }
        }

        R.CoroutineLauncher.launch(((CoroutineScope) GlobalScope.INSTANCE), Dispatchers.getMain(), null, ((Function2) new ObserveForeverCoroutine(source, observer, null)), 2);
    }

    /**
     * Alias of map with the same null checks.
     */
    public static final <X, Y> LiveData<Y> transform(LiveData<X> source, Function1<? super X, ? extends Y> body) {
        return map(source, body);
    }

    /**
     * Alias that dispatches registration to the main thread.
     */
    public static final <X> void observe(LiveData<X> source, LifecycleOwner owner, Observer<X> observer) {
        observeOnMainThread(source, owner, observer);
    }

    /**
     * Alias of observeForeverOnMainThread.
     */
    public static final <X> void observeForever(LiveData<X> source, Observer<X> observer) {
        observeForeverOnMainThread(source, observer);
    }

    // rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
