/*
 * Shared no-argument function that returns false on every call; the constructor passes arity 0 to
 * the Kotlin Lambda base.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlwaysFalseAction extends Lambda implements Function0 {
    public static final AlwaysFalseAction INSTANCE = new AlwaysFalseAction();

    AlwaysFalseAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(false);
    }
}
