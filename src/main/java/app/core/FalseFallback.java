/*
 * No-argument function returning Boolean.FALSE, used by DashboardViewModel2 for the
 * corporate-build default and by FeedbackEnabledDefault.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FalseFallback extends Lambda implements Function0 {
    public static final FalseFallback INSTANCE = new FalseFallback();
    FalseFallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
