/*
 * Creates an AccessibilityViewModel as a Koin definition function, resolving its single
 * dependency, an OpenDeviceAdminPermissionAction, from the Scope it is invoked with.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class AccountBinder extends Lambda implements Function2 {
    public static final AccountBinder INSTANCE = new AccountBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
      Scope receiver = (Scope) scopeObject;
      DefinitionParameters params = (DefinitionParameters) paramsObject;
        if (receiver == null) {
          // checkParam is called only when the scope is null; the lookup below dereferences the
          // scope.
          Preconditions2.checkParam("$receiver");
        }

        // The parameters are checked for null but not otherwise read, so the view model takes
        // nothing from the caller.
        if (params == null) {
          Preconditions2.checkParam("it");
        }

        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        OpenDeviceAdminPermissionAction openDeviceAdminPermissionAction = (OpenDeviceAdminPermissionAction) receiver.get(Reflection.getOrCreateKotlinClass(OpenDeviceAdminPermissionAction.class), qualifier, defaultParameters);
        return new AccessibilityViewModel(openDeviceAdminPermissionAction);
    }

    AccountBinder() {
        // Arity 2 matches the (Scope, DefinitionParameters) arguments of invoke.
        super(2);
    }
}
