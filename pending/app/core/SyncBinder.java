package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for PermissionViewModel, registered by PanelRegistrar. Each call resolves four
 * dependencies by class and builds a new instance.
 */
final class SyncBinder extends Lambda implements Function2 {
  public static final SyncBinder INSTANCE = new SyncBinder();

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
    ObserveAntiVirusEnabledUseCase observeAntiVirusEnabledUseCase = (ObserveAntiVirusEnabledUseCase) receiver.resolve(LambdaScopeBuilder.kClass(ObserveAntiVirusEnabledUseCase.class), qualifier, defaultParameters);
    EventStore eventStore = (EventStore) receiver.resolve(LambdaScopeBuilder.kClass(EventStore.class), qualifier, defaultParameters);
    PermissionAction permissionAction = (PermissionAction) receiver.resolve(LambdaScopeBuilder.kClass(PermissionAction.class), qualifier, defaultParameters);
    CrashCollectionGate crashCollectionGate = (CrashCollectionGate) receiver.resolve(LambdaScopeBuilder.kClass(CrashCollectionGate.class), qualifier, defaultParameters);
    // Argument order follows the PermissionViewModel constructor. PermissionAction is looked up by
    // the same unqualified key that ProfileBinder and SettingsBinder use.
    return new PermissionViewModel(observeAntiVirusEnabledUseCase, eventStore, permissionAction, crashCollectionGate);
  }

  SyncBinder() {
    super(2);
  }
}
