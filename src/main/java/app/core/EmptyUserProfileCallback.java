/*
 * No-argument callback whose invoke has no side effects and returns Unit.INSTANCE; one static
 * INSTANCE is created at class load and reused by whichever observer passes it along.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Пустой обработчик если не удалось получить профиль пользователя
final class EmptyUserProfileCallback extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyUserProfileCallback INSTANCE = new EmptyUserProfileCallback();

    EmptyUserProfileCallback() {

        super(0);
    }

    // Возвращает пустой результат
    @Override
    public final Unit invoke() {

        return Unit.INSTANCE;
    }
}
