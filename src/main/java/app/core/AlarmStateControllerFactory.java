/*
 * Koin definition function that builds a new AlarmStateController from two scope lookups,
 * FinderController2 and FinderSetupView.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class AlarmStateControllerFactory extends Lambda implements Function2 {
    public static final AlarmStateControllerFactory INSTANCE = new AlarmStateControllerFactory();

    AlarmStateControllerFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        FinderController2 finderController2 = (FinderController2) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderController2.class), null, null);
        // FinderSetupView is resolved inside the constructor call, after FinderController2. Both
        // lookups use no qualifier and no parameters, so each needs an unqualified definition of
        // its class registered in the container.
        return new AlarmStateController(finderController2, (FinderSetupView) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FinderSetupView.class), null, null));
    }
}
