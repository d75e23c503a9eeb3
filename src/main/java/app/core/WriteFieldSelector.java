/*
 * Extracts the accountType field from a UserProfileInfo; ProfileUserTypeMapper passes it to
 * R.Outcomes.fold as one of its handlers.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class WriteFieldSelector extends Lambda implements Function1 {
    public static final WriteFieldSelector INSTANCE = new WriteFieldSelector();

    WriteFieldSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o1) {
        UserProfileInfo it = (UserProfileInfo) o1;
        // Fails fast on a null profile before the field read.
        Intrinsics.checkNotNull(it, "");
        return it.accountType;
    }
}
