/*
 * A shared no-argument function that returns the common CollectionsData empty list on every call,
 * so callers get a list without building a new one.
 */
package app.core;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyListProvider extends Lambda implements Function0 {
    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    @Override
    public final Object invoke() {
        return (List) CollectionsData.EMPTY_LIST;
    }

    EmptyListProvider() {
        super(0);
    }
}
