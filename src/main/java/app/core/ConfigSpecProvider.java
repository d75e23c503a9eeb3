/*
 * Registers fourteen Koin definitions on the Module passed to invoke. Each one points at the
 * shared INSTANCE of a builder lambda that constructs the target type. Every block follows the
 * same steps: pick the builder, make a BeanDefinition for the target class, attach the builder and
 * its kind, then declare it on the module. The dependencies each builder needs, such as
 * FinderController2, must be resolvable from the scope that later requests the type.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.DefinitionFactory;

final class ConfigSpecProvider extends Lambda implements Function1 {
   public static final ConfigSpecProvider INSTANCE = new ConfigSpecProvider();

   @Override
   public final Object invoke(Object builderArg) {
      // The receiver is the Module being filled. It must be non-null, or the check throws before
      // any definition is declared.
      Module $receiver = (Module)builderArg;
      Intrinsics.checkNotNullParameter($receiver, "$receiver");
      Function2 factory$iv = (Function2)ActionBuilderTwo.INSTANCE;
      DefinitionFactory mode$iv = DefinitionFactory.INSTANCE;
      // Kind.Factory makes Koin run the builder again on every request instead of keeping one
      // instance, so each consumer gets its own object.
      Kind kind$iv = Kind.Factory;
      // Both qualifiers are null, so consumers reach this definition by class alone, without
      // naming a qualifier.
      BeanDefinition binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(LocaleInfoFunction.class));
      // The builder and the kind are set before declareDefinition, because the module is handed
      // the definition object as configured at that point.
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      // A fresh Options object per declaration keeps the default settings; none of the fourteen
      // declarations changes them.
      $receiver.declareDefinition(binding$iv, new Options());
      // The same locals are reused for every registration, but each block creates its own
      // BeanDefinition, so earlier declarations are not altered.
      factory$iv = (Function2)ActionBuilderSix.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(TokenRefresher.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      // This builder, RemoteActionBuilderSeven, resolves PermissionRepository2 instead of
      // FinderController2.
      factory$iv = (Function2)RemoteActionBuilderSeven.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(GetFinderLocatePermissionUseCase.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      // Like several builders registered here, ActionBuilderEight needs only FinderController2
      // from the requesting scope.
      factory$iv = (Function2)ActionBuilderEight.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(HasFinderEverBeenTurnedOnUseCase.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      factory$iv = (Function2)CustomResultActionBuilder.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(ObserveAlarmOngoingUseCase.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      factory$iv = (Function2)ActionBuilderTwelve.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(ObserveFinderActiveUseCase.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      factory$iv = (Function2)IconActionBuilder.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(FinderAlarmController.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      factory$iv = (Function2)ActionBuilderThirteen.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(FinderStatusUseCase.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      factory$iv = (Function2)AlarmStateControllerFactory.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(AlarmStateController.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      factory$iv = (Function2)ActionBuilderThree.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(FileCleanupTask.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      factory$iv = (Function2)IconBuilderFive.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(ToggleDeviceAdminAction.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      // The builder for XiaomiFinderInstructionsUseCase needs both FinderController2 and
      // XiaomiInstructionsGuard to be resolvable in the requesting scope.
      factory$iv = (Function2)ActionBuilderFour.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(XiaomiFinderInstructionsUseCase.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      factory$iv = (Function2)FinderRequestUseCaseFactory.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(FinderRequestUseCase.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      // The last registration, FinderStatusController, needs a ConfigSource binding as well as
      // FinderController2 when it is requested.
      factory$iv = (Function2)ActionBuilderNine.INSTANCE;
      mode$iv = DefinitionFactory.INSTANCE;
      kind$iv = Kind.Factory;
      binding$iv = new BeanDefinition((Qualifier)null, (Qualifier)null, Reflection.getOrCreateKotlinClass(FinderStatusController.class));
      binding$iv.setDefinition(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.declareDefinition(binding$iv, new Options());
      // Unit is returned because a module-body lambda yields no value; its whole effect is the
      // declarations made on the receiver.
      return Unit.INSTANCE;
   }

   /**
    * Arity 1: invoke takes only the Module receiver.
    */
   ConfigSpecProvider() {
      super(1);
   }
}
