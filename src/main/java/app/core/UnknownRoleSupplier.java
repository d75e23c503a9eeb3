package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnknownRoleSupplier extends Lambda implements Function0 {
    public static final UnknownRoleSupplier INSTANCE = new UnknownRoleSupplier();

    UnknownRoleSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UserType.UNKNOWN;
    }
}
