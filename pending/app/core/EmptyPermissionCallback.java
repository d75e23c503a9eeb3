package app.core;

import app.core.ecc;
import app.core.eep;
import app.core.efs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Пустой обработчик разрешений
final class EmptyPermissionCallback extends Lambda implements Function0<Unit> {

    public static final EmptyPermissionCallback INSTANCE = new EmptyPermissionCallback();

    EmptyPermissionCallback() {

        super(0);
    }

    @Override
    public final Unit invoke() {

        return Unit.INSTANCE;
    }
}
