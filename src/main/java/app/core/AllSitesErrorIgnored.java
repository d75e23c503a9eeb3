/*
 * A shared error callback that requires a non-null Exception, does nothing with it, and returns
 * Unit. SiteSelectionViewModel passes it as the error handler for the all-sites result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AllSitesErrorIgnored extends Lambda implements Function1 {
    public static final AllSitesErrorIgnored INSTANCE = new AllSitesErrorIgnored();

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Exception) error, "it");
        return Unit.INSTANCE;
    }

    AllSitesErrorIgnored() {
        super(1);
    }
}
