/*
 * Turns the data-usage Result into the ConnectionType the screen shows. It uses the success data,
 * and UNMETERED for any other result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AvStateDataUsageMapper extends Lambda implements Function1 {
    public static final AvStateDataUsageMapper INSTANCE = new AvStateDataUsageMapper();

    AvStateDataUsageMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Result result = (Result) object;
        return result instanceof Result.SuccessResult ? (ConnectionType) ((Result.SuccessResult) result).data : ConnectionType.UNMETERED;
    }
}
