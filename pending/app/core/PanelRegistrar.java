package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Registers six Factory bindings, each keyed by view model class with no qualifier. The pairs are
 * PermissionViewModel with SyncBinder, AccessibilityViewModel with AccountBinder and
 * PermissionStepsViewModel with NotificationBinder. The rest are FinderPermissionViewModel with
 * ProfileBinder, LaunchTargetViewModel with DownloadBinder and TrustedWifiPermissionViewModel with
 * SettingsBinder.
 */
final class PanelRegistrar extends Lambda implements Function1 {
    public static final PanelRegistrar INSTANCE = new PanelRegistrar();

  @Override
  public final Object invoke(Object builder) {
    PromotionEligibilityUseCase.EligibilityBuilder builder1 = (PromotionEligibilityUseCase.EligibilityBuilder) builder;
    if (builder1 == null) {
      Preconditions2.checkParam("$receiver");
    }

    // Raw casts bypass the generic type argument, so nothing checks that each factory returns the
    // class passed to kClass. Keep each pair in sync when editing.
    Function2<ScopeReceiver, NoOpRunnable, PermissionViewModel> syncFactory = (Function2) SyncBinder.INSTANCE;
    // One null qualifier fills both qualifier slots of all six bindings.
    Hooks.ActionAux qualifier = (Hooks.ActionAux) null;
    ActionMode2 mode1 = ActionMode2.DEFAULT;
    ActionFactoryKind kind1 = ActionFactoryKind.Factory;
    ActionBinding binding1 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(PermissionViewModel.class));
    if (syncFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding1.function = syncFactory;
    if (kind1 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding1.kind = kind1;
    builder1.bind(binding1, new ActionConfig((byte) 0));
    // Each binding reaches this call only after bind has taken it.
    androidx.appcompat.R.If.write(binding1);
    Function2<ScopeReceiver, NoOpRunnable, AccessibilityViewModel> accountFactory = (Function2) AccountBinder.INSTANCE;
    ActionMode2 mode2 = ActionMode2.DEFAULT;
    ActionFactoryKind kind2 = ActionFactoryKind.Factory;
    ActionBinding binding2 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(AccessibilityViewModel.class));
    if (accountFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding2.function = accountFactory;
    if (kind2 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding2.kind = kind2;
    builder1.bind(binding2, new ActionConfig((byte) 0));
    androidx.appcompat.R.If.write(binding2);
    Function2<ScopeReceiver, NoOpRunnable, PermissionStepsViewModel> stepsFactory = (Function2) NotificationBinder.INSTANCE;
    ActionMode2 mode3 = ActionMode2.DEFAULT;
    ActionFactoryKind kind3 = ActionFactoryKind.Factory;
    ActionBinding binding3 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(PermissionStepsViewModel.class));
    if (stepsFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding3.function = stepsFactory;
    if (kind3 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding3.kind = kind3;
    builder1.bind(binding3, new ActionConfig((byte) 0));
    androidx.appcompat.R.If.write(binding3);
    Function2<ScopeReceiver, NoOpRunnable, FinderPermissionViewModel> finderFactory = (Function2) ProfileBinder.INSTANCE;
    ActionMode2 mode4 = ActionMode2.DEFAULT;
    ActionFactoryKind kind4 = ActionFactoryKind.Factory;
    ActionBinding binding4 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(FinderPermissionViewModel.class));
    if (finderFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding4.function = finderFactory;
    if (kind4 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding4.kind = kind4;
    builder1.bind(binding4, new ActionConfig((byte) 0));
    androidx.appcompat.R.If.write(binding4);
    Function2<ScopeReceiver, NoOpRunnable, LaunchTargetViewModel> launchFactory = (Function2) DownloadBinder.INSTANCE;
    ActionMode2 mode5 = ActionMode2.DEFAULT;
    ActionFactoryKind kind5 = ActionFactoryKind.Factory;
    ActionBinding binding5 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(LaunchTargetViewModel.class));
    if (launchFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding5.function = launchFactory;
    if (kind5 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding5.kind = kind5;
    builder1.bind(binding5, new ActionConfig((byte) 0));
    androidx.appcompat.R.If.write(binding5);
    Function2<ScopeReceiver, NoOpRunnable, TrustedWifiPermissionViewModel> wifiFactory = (Function2) SettingsBinder.INSTANCE;
    ActionMode2 mode6 = ActionMode2.DEFAULT;
    ActionFactoryKind kind6 = ActionFactoryKind.Factory;
    ActionBinding binding6 = new ActionBinding<>(qualifier, qualifier, LambdaScopeBuilder.kClass(TrustedWifiPermissionViewModel.class));
    if (wifiFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding6.function = wifiFactory;
    if (kind6 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding6.kind = kind6;
    builder1.bind(binding6, new ActionConfig((byte) 0));
    androidx.appcompat.R.If.write(binding6);
    // The six bindings are registered in a fixed order. The return value is always Unit.INSTANCE.
    return Unit.INSTANCE;
  }

  PanelRegistrar() {
    super(1);
  }
}
