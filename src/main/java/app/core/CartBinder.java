/*
 * Builds a PurchaseViewModel2 as a Koin definition function, around a FreaStatusViewModel obtained
 * from the invoking Scope; the DefinitionParameters are checked for null but unused.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class CartBinder extends Lambda implements Function2 {
    public static final CartBinder INSTANCE = new CartBinder();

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

        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        // The FreaStatusViewModel comes from the scope, so whether other consumers share it
        // depends on how that type is registered, not on this code.
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) receiver.get(Reflection.getOrCreateKotlinClass(FreaStatusViewModel.class), qualifier, defaultParameters);
        return new PurchaseViewModel2(freaStatusViewModel);
    }

    CartBinder() {
        super(2);
    }
}
