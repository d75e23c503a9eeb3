/*
 * Function object that casts its argument to Boolean and returns its boolean value, boxed again as
 * Object; isNotificationChannelsAvailable uses it for the device flag.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TrueFlagUnboxer extends Lambda implements Function1 {
    public static final TrueFlagUnboxer INSTANCE = new TrueFlagUnboxer();

    public final Object invoke(Object value) {
        return ((Boolean)value).booleanValue();
    }

    TrueFlagUnboxer() {
        super(1);
    }
}
