/*
 * Receives the boolean from a successful corporate-build result and writes it into the owning
 * AboutViewModel's isCorporateBuild through the observer's reference. It uses setValue, so it must
 * run on the main thread.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class SuccessHandler extends Lambda implements Function1 {
    final CorporateBuildObserver this$0;

    SuccessHandler(CorporateBuildObserver observer) {
        super(1);
        this.this$0 = observer;
    }

    @Override
    public final Object invoke(final Object o) {
        final boolean booleanValue = (Boolean) o;
        this$0.this$0.isCorporateBuild.setValue(Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
