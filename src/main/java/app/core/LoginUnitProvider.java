/*
 * No-argument callback for the login Result that only returns Unit; every LoginResultObserver
 * shares the single INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LoginUnitProvider extends Lambda implements Function0 {
    public static final LoginUnitProvider INSTANCE = new LoginUnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    LoginUnitProvider() {
        super(0);
    }
}
