/*
 * Maps the subscription-number Result to its string for display. A success yields the data, an
 * error is logged under the AboutViewModel tag with the result's text, and any other result yields
 * null without logging.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubscriptionNumberMapper extends Lambda implements Function1{
    public static final SubscriptionNumberMapper INSTANCE = new SubscriptionNumberMapper();

    SubscriptionNumberMapper() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final Result result = (Result) o;
        String s;
        if (result instanceof Result.SuccessResult) {
            s = (String)((Result.SuccessResult)result).data;
        } else {
            if (result instanceof Result.ErrorResult) {
                Logger2.log("E", "AboutViewModel", "Error getting subscription number: " + result, true);
            }
            s = null;
        }
        return s;
    }
}
