/*
 * A shared error callback that requires a non-null Exception, ignores it, and returns Unit.
 * SiteSelectionViewModel passes it as the error handler for the site-groups result.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class SiteGroupsErrorIgnored extends Lambda implements Function1 {
    public static final SiteGroupsErrorIgnored INSTANCE = new SiteGroupsErrorIgnored();

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Exception) error, "it");
        return Unit.INSTANCE;
    }

    SiteGroupsErrorIgnored() {
        super(1);
    }
}
