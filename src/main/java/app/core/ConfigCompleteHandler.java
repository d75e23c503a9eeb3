/*
 * A no-argument callback that does nothing and returns Unit; ConfigObserver passes its one shared
 * instance as the completion branch for each config result.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfigCompleteHandler extends Lambda implements Function0 {
    public static final ConfigCompleteHandler INSTANCE = new ConfigCompleteHandler();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ConfigCompleteHandler() {
        super(0);
    }
}
