/*
 * No-argument callback handed over by UseLocationObserver as its third handler; invoke has no
 * effect and returns Unit.INSTANCE, and the static INSTANCE is reused rather than built for each
 * change.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Пустой обработчик определения местоположения для функции Локатор
final class EmptyUseLocationCallback extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyUseLocationCallback INSTANCE = new EmptyUseLocationCallback();

    EmptyUseLocationCallback() {

        super(0);
    }

    // Возвращает пустой результат
    @Override
    public final Unit invoke() {

        return Unit.INSTANCE;
    }
}
