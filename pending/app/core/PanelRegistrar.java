package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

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
    Function2<Scope, DefinitionParameters, PermissionViewModel> syncFactory = (Function2) SyncBinder.INSTANCE;
    // One null qualifier fills both qualifier slots of all six bindings.
    Qualifier qualifier = (Qualifier) null;
    Kind mode1 = Kind.DEFAULT;
    Kind kind1 = Kind.Factory;
    BeanDefinition binding1 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PermissionViewModel.class));
    if (syncFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding1.definition = syncFactory;
    if (kind1 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding1.kind = kind1;
    builder1.bind(binding1, new Options((byte) 0));
    // Each binding reaches this call only after bind has taken it.
    androidx.appcompat.R.If.write(binding1);
    Function2<Scope, DefinitionParameters, AccessibilityViewModel> accountFactory = (Function2) AccountBinder.INSTANCE;
    Kind mode2 = Kind.DEFAULT;
    Kind kind2 = Kind.Factory;
    BeanDefinition binding2 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AccessibilityViewModel.class));
    if (accountFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding2.definition = accountFactory;
    if (kind2 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding2.kind = kind2;
    builder1.bind(binding2, new Options((byte) 0));
    androidx.appcompat.R.If.write(binding2);
    Function2<Scope, DefinitionParameters, PermissionStepsViewModel> stepsFactory = (Function2) NotificationBinder.INSTANCE;
    Kind mode3 = Kind.DEFAULT;
    Kind kind3 = Kind.Factory;
    BeanDefinition binding3 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PermissionStepsViewModel.class));
    if (stepsFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding3.definition = stepsFactory;
    if (kind3 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding3.kind = kind3;
    builder1.bind(binding3, new Options((byte) 0));
    androidx.appcompat.R.If.write(binding3);
    Function2<Scope, DefinitionParameters, FinderPermissionViewModel> finderFactory = (Function2) ProfileBinder.INSTANCE;
    Kind mode4 = Kind.DEFAULT;
    Kind kind4 = Kind.Factory;
    BeanDefinition binding4 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(FinderPermissionViewModel.class));
    if (finderFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding4.definition = finderFactory;
    if (kind4 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding4.kind = kind4;
    builder1.bind(binding4, new Options((byte) 0));
    androidx.appcompat.R.If.write(binding4);
    Function2<Scope, DefinitionParameters, LaunchTargetViewModel> launchFactory = (Function2) DownloadBinder.INSTANCE;
    Kind mode5 = Kind.DEFAULT;
    Kind kind5 = Kind.Factory;
    BeanDefinition binding5 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LaunchTargetViewModel.class));
    if (launchFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding5.definition = launchFactory;
    if (kind5 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding5.kind = kind5;
    builder1.bind(binding5, new Options((byte) 0));
    androidx.appcompat.R.If.write(binding5);
    Function2<Scope, DefinitionParameters, TrustedWifiPermissionViewModel> wifiFactory = (Function2) SettingsBinder.INSTANCE;
    Kind mode6 = Kind.DEFAULT;
    Kind kind6 = Kind.Factory;
    BeanDefinition binding6 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(TrustedWifiPermissionViewModel.class));
    if (wifiFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding6.definition = wifiFactory;
    if (kind6 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding6.kind = kind6;
    builder1.bind(binding6, new Options((byte) 0));
    androidx.appcompat.R.If.write(binding6);
    // The six bindings are registered in a fixed order. The return value is always Unit.INSTANCE.
    return Unit.INSTANCE;
  }

  PanelRegistrar() {
    super(1);
  }
}
