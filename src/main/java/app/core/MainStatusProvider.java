/*
 * No-argument function returning ScreenView.MAIN_STATUS_VIEW on every call, the same screen
 * StatusErrorFallback gives for an exception.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainStatusProvider extends Lambda implements Function0 {
    public static final MainStatusProvider INSTANCE = new MainStatusProvider();
    MainStatusProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ScreenView.MAIN_STATUS_VIEW;
    }
}
