/*
 * Supplies UserType.UNKNOWN from a zero-argument function; ProfileUserTypeMapper hands it to the
 * fold as one of its handlers.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UnknownUserTypeProvider extends Lambda implements Function0 {
    public static final UnknownUserTypeProvider INSTANCE = new UnknownUserTypeProvider();

    UnknownUserTypeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UserType.UNKNOWN;
    }
}
