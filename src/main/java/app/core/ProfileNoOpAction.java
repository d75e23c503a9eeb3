/*
 * No-argument action that does nothing and returns Unit. The view model passes it with the
 * user-profile source.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProfileNoOpAction extends Lambda implements Function0 {
    public static final ProfileNoOpAction INSTANCE = new ProfileNoOpAction();

    ProfileNoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
