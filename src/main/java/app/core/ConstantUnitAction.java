/*
 * Singleton no-argument Kotlin function that returns Unit and does nothing else;
 * FinderPermissionChecker passes it alongside the user-profile lookup.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConstantUnitAction extends Lambda implements Function0 {
    public static final ConstantUnitAction INSTANCE = new ConstantUnitAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    ConstantUnitAction() {
        super(0);
    }
}
