/*
 * Registers six view model definitions as factories on a Koin module, so every resolution runs the
 * matching binder and produces a new instance. For each one it builds a BeanDefinition keyed by
 * the view model's Kotlin class with no qualifier, stores the binder singleton as its definition
 * function and Kind.Factory as its kind, declares it on the Module passed in, and then hands it to
 * R.If.write. The order is PermissionViewModel, AccessibilityViewModel, PermissionStepsViewModel,
 * FinderPermissionViewModel, LaunchTargetViewModel, TrustedWifiPermissionViewModel.
 */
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
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

final class PanelRegistrar extends Lambda implements Function1 {
    public static final PanelRegistrar INSTANCE = new PanelRegistrar();

  @Override
  public final Object invoke(Object builder) {
    Module builder1 = (Module) builder;
    // checkParam is reached only for a null module; every declareDefinition call below
    // dereferences it.
    if (builder1 == null) {
      Preconditions2.checkParam("$receiver");
    }

    // The binder singleton is cast to a typed Function2 so it can be stored as the definition; the
    // cast is unchecked, so its generic result type is not verified at runtime.
    Function2<Scope, DefinitionParameters, PermissionViewModel> syncFactory = (Function2) SyncBinder.INSTANCE;
    // This one null qualifier is passed as both the first and the second BeanDefinition argument
    // for all six bindings.
    Qualifier qualifier = (Qualifier) null;
    DefinitionFactory mode1 = DefinitionFactory.INSTANCE;
    Kind kind1 = Kind.Factory;
    // The Kotlin class given here is the key callers resolve by; SyncBinder returns a
    // PermissionViewModel to match it.
    BeanDefinition binding1 = new BeanDefinition<>(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PermissionViewModel.class));
    // Reached only if the binder reference is null, before it is assigned as the definition.
    if (syncFactory == null) {
      Preconditions2.checkParam("<set-?>");
    }

    // The definition and the kind are both assigned before declareDefinition, so the binding is
    // complete by the time it is added to the module.
    binding1.definition = syncFactory;
    if (kind1 == null) {
      Preconditions2.checkParam("<set-?>");
    }

    binding1.kind = kind1;
    // A fresh Options with default values is created for each binding.
    builder1.declareDefinition(binding1, new Options());
    R.If.write(binding1);
    // This repeats the same sequence for AccessibilityViewModel, built by AccountBinder.
    Function2<Scope, DefinitionParameters, AccessibilityViewModel> accountFactory = (Function2) AccountBinder.INSTANCE;
    DefinitionFactory mode2 = DefinitionFactory.INSTANCE;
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
    builder1.declareDefinition(binding2, new Options());
    R.If.write(binding2);
    // NotificationBinder supplies PermissionStepsViewModel; binder names do not follow the view
    // model names, so each pairing is fixed by the class passed to its BeanDefinition.
    Function2<Scope, DefinitionParameters, PermissionStepsViewModel> stepsFactory = (Function2) NotificationBinder.INSTANCE;
    DefinitionFactory mode3 = DefinitionFactory.INSTANCE;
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
    builder1.declareDefinition(binding3, new Options());
    R.If.write(binding3);
    // ProfileBinder builds FinderPermissionViewModel.
    Function2<Scope, DefinitionParameters, FinderPermissionViewModel> finderFactory = (Function2) ProfileBinder.INSTANCE;
    DefinitionFactory mode4 = DefinitionFactory.INSTANCE;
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
    builder1.declareDefinition(binding4, new Options());
    R.If.write(binding4);
    // DownloadBinder builds LaunchTargetViewModel.
    Function2<Scope, DefinitionParameters, LaunchTargetViewModel> launchFactory = (Function2) DownloadBinder.INSTANCE;
    DefinitionFactory mode5 = DefinitionFactory.INSTANCE;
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
    builder1.declareDefinition(binding5, new Options());
    R.If.write(binding5);
    // SettingsBinder builds TrustedWifiPermissionViewModel.
    Function2<Scope, DefinitionParameters, TrustedWifiPermissionViewModel> wifiFactory = (Function2) SettingsBinder.INSTANCE;
    DefinitionFactory mode6 = DefinitionFactory.INSTANCE;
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
    builder1.declareDefinition(binding6, new Options());
    R.If.write(binding6);
    // Unit is the no-value result a Kotlin Function1 body returns.
    return Unit.INSTANCE;
  }

  PanelRegistrar() {
    // Arity 1, because the single argument is the Module being configured.
    super(1);
  }
}
