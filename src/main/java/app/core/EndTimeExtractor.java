/*
 * Mapping function that Transformations.map applies to endTimeResult to produce endTime. For
 * example, a successful Result holding 5000 gives 5000L.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EndTimeExtractor extends Lambda implements Function1 {
    public static final EndTimeExtractor INSTANCE = new EndTimeExtractor();

    EndTimeExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Success data must be a non-null Number; an Integer or a Long both widen to long.
        Result result = (Result) value;
        // Anything but a successful result maps to 0
        return result instanceof Result.SuccessResult ? ((Number) ((Result.SuccessResult) result).data).longValue() : 0L;
    }
}
