/*
 * A shared error callback that requires a non-null Exception, ignores it, and returns Unit.
 * SiteSelectionViewModel passes it as the error handler for the default-site result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DefaultSiteErrorIgnored extends Lambda implements Function1 {
    public static final DefaultSiteErrorIgnored INSTANCE = new DefaultSiteErrorIgnored();

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Exception) error, "it");
        return Unit.INSTANCE;
    }

    DefaultSiteErrorIgnored() {
        super(1);
    }
}
