/*
 * A shared no-argument callback that does nothing and returns Unit. SiteSelectionViewModel passes
 * it as the loading handler for the default-site result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultSiteLoadingIgnored extends Lambda implements Function0 {
    public static final DefaultSiteLoadingIgnored INSTANCE = new DefaultSiteLoadingIgnored();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    DefaultSiteLoadingIgnored() {
        super(0);
    }
}
