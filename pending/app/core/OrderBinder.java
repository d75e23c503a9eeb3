package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Two-argument factory that builds an OrderBundle from CartRepository and TelemetryReporter. Both
 * are resolved by class with a null qualifier and no default parameters, as in CheckoutBinder.
 */
final class OrderBinder extends Lambda implements Function2 {
    public static final OrderBinder INSTANCE = new OrderBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    ScopeReceiver receiver = (ScopeReceiver) scopeObject;
        NoOpRunnable params = (NoOpRunnable) paramsObject;
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        if (params == null) {
          Preconditions2.checkParam("it");
        }

        Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
        Function0 defaultParameters = (Function0) null;
        CartRepository cartRepository = (CartRepository) receiver.resolve(LambdaScopeBuilder.kClass(CartRepository.class), qualifier, defaultParameters);
        TelemetryReporter telemetryReporter = (TelemetryReporter) receiver.resolve(LambdaScopeBuilder.kClass(TelemetryReporter.class), qualifier, defaultParameters);
        return new OrderBundle(cartRepository, telemetryReporter);
    }

    OrderBinder() {
        super(2);
    }
}
