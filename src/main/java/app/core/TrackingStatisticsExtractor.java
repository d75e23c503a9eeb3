/*
 * Stateless mapping function shared through INSTANCE, which TrackingStatisticsViewModel passes to
 * LiveDataExtensionsKt.transform to turn each Result into its TrackingStatisticsStatus.
 */
package app.core;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TrackingStatisticsExtractor extends Lambda implements Function1 {
    public static final TrackingStatisticsExtractor INSTANCE = new TrackingStatisticsExtractor();

    // Yields the statistics of a successful result, otherwise null.
    @Override
    public final Object invoke(Object value) {
        Result result = (Result) value;
        // Any other Result subtype maps to null, and so does a null value, because instanceof is
        // false for null.
        if (result instanceof Result.SuccessResult) {
            return (TrackingStatisticsStatus) ((Result.SuccessResult) result).data;
        }
        return null;
    }

    TrackingStatisticsExtractor() {
        super(1);
    }
}
