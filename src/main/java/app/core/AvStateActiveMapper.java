/*
 * Turns the anti-virus enabled Result into the toggle's usable flag: the Boolean data on success,
 * false for any other result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AvStateActiveMapper extends Lambda implements Function1 {
    public static final AvStateActiveMapper INSTANCE = new AvStateActiveMapper();

    AvStateActiveMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Result result = (Result) object;
        return result instanceof Result.SuccessResult ? ((Boolean) ((Result.SuccessResult) result).data).booleanValue() : false;
    }
}
