/*
 * Unboxes a Boolean argument into a BooleanRef the caller shares, so the value is read after the
 * call. StartupStateResolver uses it to fill isAvenueUILoginRequired.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

final class ProfileFlagSetter extends Lambda implements Function1 {
    private Ref.BooleanRef claim;

    @Override
    public final Object invoke(Object p1) {
        boolean value = ((Boolean) p1).booleanValue();
        claim.element = value;

        return Unit.INSTANCE;
    }

    ProfileFlagSetter(Ref.BooleanRef claim) {
        super(1);
        this.claim = claim;
    }

}
