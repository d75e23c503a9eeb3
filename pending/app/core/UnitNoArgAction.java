package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnitNoArgAction extends Lambda implements Function0 {
    public static final UnitNoArgAction INSTANCE = new UnitNoArgAction();

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }

    UnitNoArgAction() {
        super(0);
    }
}
