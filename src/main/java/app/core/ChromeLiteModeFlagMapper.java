/*
 * Maps a Result profile to a primitive boolean by passing it to R.Outcomes.fold with
 * BooleanIdentity, ChromeLiteModeLogger and FalseProvider, then unboxing the folded value.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ChromeLiteModeFlagMapper extends Lambda implements Function1 {
    public static final ChromeLiteModeFlagMapper INSTANCE = new ChromeLiteModeFlagMapper();

    ChromeLiteModeFlagMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        Result result = (Result) o1;
        // A null profile fails here, reported under the parameter name "profile".
        Intrinsics.checkNotNullParameter(result, "profile");
        // The cast requires fold to return a Boolean.
        return ((Boolean) app.core.R.Outcomes.fold(result, BooleanIdentity.INSTANCE, ChromeLiteModeLogger.INSTANCE, FalseProvider.INSTANCE)).booleanValue();
    }
}
