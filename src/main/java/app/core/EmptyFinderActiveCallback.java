/*
 * No-argument callback that FinderActiveObserver passes as its third handler; invoke does nothing
 * and returns Unit.INSTANCE, and the observer reuses the one static INSTANCE instead of creating a
 * new object.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Пустой обработчик если не удалось получить состояние активации приложения "Локатор"
final class EmptyFinderActiveCallback extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyFinderActiveCallback INSTANCE = new EmptyFinderActiveCallback();

    EmptyFinderActiveCallback() {

        super(0);
    }

    @Override
    public final Unit invoke() {

        return Unit.INSTANCE;
    }
}
