/*
 * Builds a PermissionViewModel as a Koin definition function, from four dependencies resolved by
 * class out of the invoking Scope with no qualifier and no parameters: an
 * ObserveAntiVirusEnabledUseCase, a GetAntiVirusFileAccessPermissionUseCase, a
 * SetPermissionDeniedUseCase and a CrashCollectionGate. PanelRegistrar registers it as its first
 * factory binding.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SyncBinder extends Lambda implements Function2 {
  public static final SyncBinder INSTANCE = new SyncBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
    Scope receiver = (Scope) scopeObject;
    DefinitionParameters params = (DefinitionParameters) paramsObject;
    // checkParam is reached only for a null scope; the four lookups dereference it.
    if (receiver == null) {
      Preconditions2.checkParam("$receiver");
    }

    if (params == null) {
      Preconditions2.checkParam("it");
    }

    Qualifier qualifier = (Qualifier) null;
    Function0 defaultParameters = (Function0) null;
    ObserveAntiVirusEnabledUseCase observeAntiVirusEnabledUseCase = (ObserveAntiVirusEnabledUseCase) receiver.get(Reflection.getOrCreateKotlinClass(ObserveAntiVirusEnabledUseCase.class), qualifier, defaultParameters);
    // The local name differs from the type: this is the GetAntiVirusFileAccessPermissionUseCase,
    // the second constructor argument.
    GetAntiVirusFileAccessPermissionUseCase eventStore = (GetAntiVirusFileAccessPermissionUseCase) receiver.get(Reflection.getOrCreateKotlinClass(GetAntiVirusFileAccessPermissionUseCase.class), qualifier, defaultParameters);
    SetPermissionDeniedUseCase permissionAction = (SetPermissionDeniedUseCase) receiver.get(Reflection.getOrCreateKotlinClass(SetPermissionDeniedUseCase.class), qualifier, defaultParameters);
    CrashCollectionGate crashCollectionGate = (CrashCollectionGate) receiver.get(Reflection.getOrCreateKotlinClass(CrashCollectionGate.class), qualifier, defaultParameters);
    // Arguments are passed in lookup order, and a lookup that throws leaves the constructor
    // uncalled.
    return new PermissionViewModel(observeAntiVirusEnabledUseCase, eventStore, permissionAction, crashCollectionGate);
  }

  SyncBinder() {
    super(2);
  }
}
