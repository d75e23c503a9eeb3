/*
 * No-argument callback for group loading that does nothing but return Unit; one shared INSTANCE
 * serves every GroupDataObserver.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class GroupUnitProvider extends Lambda implements Function0 {
    public static final GroupUnitProvider INSTANCE = new GroupUnitProvider();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    GroupUnitProvider() {
        super(0);
    }
}
