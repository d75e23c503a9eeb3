/*
 * No-argument callback whose invoke does nothing and returns Unit.INSTANCE; callers share the
 * static INSTANCE rather than creating new objects.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Пустой обработчик разрешений
final class EmptyPermissionCallback extends Lambda<Unit> implements Function0<Unit> {

    public static final EmptyPermissionCallback INSTANCE = new EmptyPermissionCallback();

    EmptyPermissionCallback() {

        super(0);
    }

    @Override
    public final Unit invoke() {

        return Unit.INSTANCE;
    }
}
