/*
 * A zero-argument Kotlin function that does nothing and returns Unit. SiteListObserver passes its
 * single shared INSTANCE as the last callback.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyProvider extends Lambda implements Function0 {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    EmptyProvider() {
        super(0);
    }
}
