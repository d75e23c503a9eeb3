/*
 * A shared no-argument callback that does nothing and returns Unit. SiteSelectionViewModel passes
 * it as the loading handler for the current-site result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CurrentSiteLoadingIgnored extends Lambda implements Function0 {
    public static final CurrentSiteLoadingIgnored INSTANCE = new CurrentSiteLoadingIgnored();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    CurrentSiteLoadingIgnored() {
        super(0);
    }
}
