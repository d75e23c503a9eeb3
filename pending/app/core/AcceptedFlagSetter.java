package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AcceptedFlagSetter extends Lambda implements Function1 {
    private Refs.BooleanRef accepted;

    @Override
    public final Object invoke(Object p1) {
        boolean value = ((Boolean) p1).booleanValue();
        this.accepted.write = value;
        return Unit.INSTANCE;
    }

    AcceptedFlagSetter(Refs.BooleanRef accepted) {
        super(1);
        this.accepted = accepted;
    }
}
