package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The lazy value the screens build for their view models (Kotlin's own SynchronizedLazyImpl is
 * not accessible from Java): hands on to LazyKt.lazy, which is synchronized the same way.
 */
public final class SynchronizedLazyImpl<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public SynchronizedLazyImpl(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public SynchronizedLazyImpl(Function0<? extends T> initializer, Object lock) {
        this.lazy = LazyKt.lazy(lock, initializer);
    }

    @Override
    public T getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
