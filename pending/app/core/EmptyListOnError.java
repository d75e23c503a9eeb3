/*
 * A shared one-argument function that requires a non-null Exception, then returns the common empty
 * list from CollectionsData instead of passing the error on.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyListOnError extends Lambda implements Function1 {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Exception) error, "it");
        return (List) CollectionsData.EMPTY_LIST;
    }

    EmptyListOnError() {
        super(1);
    }
}
