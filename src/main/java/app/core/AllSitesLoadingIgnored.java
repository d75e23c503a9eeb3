/*
 * A shared no-argument callback that does nothing and returns Unit. SiteSelectionViewModel passes
 * it as the loading handler for the all-sites result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AllSitesLoadingIgnored extends Lambda implements Function0 {
    public static final AllSitesLoadingIgnored INSTANCE = new AllSitesLoadingIgnored();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    AllSitesLoadingIgnored() {
        super(0);
    }
}
