/*
 * Unboxes a Boolean argument and stores it in a BooleanRef the caller shares, so the caller reads
 * the result after the call. StartupStateResolver uses it to fill its provisioned flag.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class AcceptedFlagSetter extends Lambda implements Function1 {
    private Ref.BooleanRef accepted;

    @Override
    public final Object invoke(Object p1) {
        boolean value = ((Boolean) p1).booleanValue();
        this.accepted.element = value;
        return Unit.INSTANCE;
    }

    AcceptedFlagSetter(Ref.BooleanRef accepted) {
        super(1);
        this.accepted = accepted;
    }
}
