/*
 * Maps a Result to the Boolean behind isSubUser. It passes the Result, IsSubUserPredicate,
 * FalseOnError and FalseSupplier to a shared helper and unboxes what the helper returns. All three
 * callbacks yield Booleans, so the cast holds whichever one is used.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubUserResultMapper extends Lambda implements Function1 {
    public static final SubUserResultMapper INSTANCE = new SubUserResultMapper();

    SubUserResultMapper() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object obj) {
        Result result = (Result) obj;
        Preconditions2.checkNotNullParameter(result, "result");
        return ((Boolean) app.core.R.If.MediaBrowserCompat$CustomActionResultReceiver(result, IsSubUserPredicate.INSTANCE, FalseOnError.INSTANCE, FalseSupplier.INSTANCE)).booleanValue();
    }
}
