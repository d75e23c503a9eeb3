/*
 * Builds an OrderBundle as a Koin definition function: given the resolving Scope and the request's
 * DefinitionParameters, it looks up a TogglePrivacyUseCase and then a TelemetryReporter from that
 * scope, and passes both to the OrderBundle constructor.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class OrderBinder extends Lambda implements Function2 {
    /**
     * Holds no fields, so this one shared instance can serve every resolution.
     */
    public static final OrderBinder INSTANCE = new OrderBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    Scope receiver = (Scope) scopeObject;
        DefinitionParameters params = (DefinitionParameters) paramsObject;
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        if (params == null) {
          Preconditions2.checkParam("it");
        }

        // A null qualifier and a null parameter supplier make each lookup below fetch the
        // unqualified definition of its class, with no parameters forwarded.
        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        TogglePrivacyUseCase cartRepository = (TogglePrivacyUseCase) receiver.get(Reflection.getOrCreateKotlinClass(TogglePrivacyUseCase.class), qualifier, defaultParameters);
        TelemetryReporter telemetryReporter = (TelemetryReporter) receiver.get(Reflection.getOrCreateKotlinClass(TelemetryReporter.class), qualifier, defaultParameters);
        return new OrderBundle(cartRepository, telemetryReporter);
    }

    OrderBinder() {
        super(2);
    }
}
