package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ProfileFlagSetter extends Lambda implements Function1 {
    private Refs.BooleanRef claim;

    @Override
    public final Object invoke(Object p1) {
        boolean value = ((Boolean) p1).booleanValue();
        claim.write = value;

        return Unit.INSTANCE;
    }

    ProfileFlagSetter(Refs.BooleanRef claim) {
        super(1);
        this.claim = claim;
    }

}
