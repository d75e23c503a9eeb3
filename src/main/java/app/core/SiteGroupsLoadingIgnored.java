/*
 * A shared no-argument callback that does nothing and returns Unit. SiteSelectionViewModel passes
 * it as the loading handler for the site-groups result.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SiteGroupsLoadingIgnored extends Lambda implements Function0 {
    public static final SiteGroupsLoadingIgnored INSTANCE = new SiteGroupsLoadingIgnored();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    SiteGroupsLoadingIgnored() {
        super(0);
    }
}
