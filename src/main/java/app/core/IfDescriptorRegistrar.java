/*
 * Fills a Koin Module with bean definitions and serves as the block a module builder calls with
 * the module as its receiver. Each group of lines takes a shared function object and the class it
 * produces. It wraps them in a BeanDefinition with no qualifier, sets the instance kind, and
 * passes the result to declareDefinition with an Options value. Most entries use Kind.Factory, so
 * every lookup runs the function again. FeatureCoordinator and ProvisioningStateObserver use
 * Kind.Single and yield one shared instance. No object is built here: the stored functions run
 * later, when the container resolves a requested type.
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
import org.koin.core.qualifier.Qualifier;

/**
 * Extends Kotlin's Lambda and implements Function1 so Koin can call it as a one-argument module
 * block. It declares no instance fields, so a single instance serves every call.
 */
final class IfDescriptorRegistrar extends Lambda implements Function1 {
   /**
    * Shared instance handed to whoever builds the module. Because invoke keeps no state, reusing
    * it is the same as creating a new one. Calling invoke twice on the same Module would declare
    * every definition a second time.
    */
   public static final IfDescriptorRegistrar INSTANCE = new IfDescriptorRegistrar();

   IfDescriptorRegistrar() {
      // The 1 given to Lambda is the arity reported for this function, matching the single
      // receiver argument that invoke accepts.
      super(1);
   }

   @Override
   public final Object invoke(Object receiver) {
      // The cast expects the caller to pass a Module. Another type fails here with
      // ClassCastException before anything is declared. A null passes the cast and then fails at
      // the first declareDefinition call.
      Module $this$module = (Module)receiver;
      // One null qualifier fills both qualifier arguments of every BeanDefinition, so each entry
      // is keyed by its class alone. A lookup has to ask for the bare type, with no name, to reach
      // these entries.
      Qualifier qualifier$iv = (Qualifier)null;

      // Each block follows the same steps: pick the shared factory function, choose the kind,
      // build the definition keyed by the Kotlin class, assign definition and kind, then declare
      // it. All of this happens before the entry reaches the module.
      Function2 block1 = ServiceGraphFactory.INSTANCE;
      // Factory kind: each request for StartupStateResolver calls ServiceGraphFactory again, so no
      // two callers share the returned object.
      Kind mode1 = Kind.Factory;
      // Reflection.getOrCreateKotlinClass converts the Java class into the KClass that Koin uses
      // as the lookup key. A request for StartupStateResolver by type lands on this entry.
      BeanDefinition binding1 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(StartupStateResolver.class));
      binding1.definition = block1;
      binding1.kind = mode1;
      // A fresh no-argument Options carries the library defaults. Every declaration gets its own
      // Options object rather than sharing one.
      $this$module.declareDefinition(binding1, new Options());

      Function2 block2 = AfgProvider.INSTANCE;
      Kind mode2 = Kind.Factory;
      // BackgroundRestrictionNotifier is keyed by its own class. Only a request for exactly that
      // type, with no qualifier, matches this entry.
      BeanDefinition binding2 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(BackgroundRestrictionNotifier.class));
      binding2.definition = block2;
      binding2.kind = mode2;
      $this$module.declareDefinition(binding2, new Options());

      Function2 block3 = AfiProvider.INSTANCE;
      Kind mode3 = Kind.Factory;
      BeanDefinition binding3 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(BatteryOptimizationChecker.class));
      binding3.definition = block3;
      binding3.kind = mode3;
      // Factory functions run only when a type is resolved, not while this block declares them. So
      // the order of these blocks does not limit which registered types a factory may request.
      $this$module.declareDefinition(binding3, new Options());

      Function2 block4 = SingleRequestFactory32.INSTANCE;
      Kind mode4 = Kind.Factory;
      BeanDefinition binding4 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(EventStoreWriter.class));
      binding4.definition = block4;
      binding4.kind = mode4;
      // EventStoreWriter is a factory entry like those before it. Each resolution runs
      // SingleRequestFactory32 and hands back a new writer.
      $this$module.declareDefinition(binding4, new Options());

      Function2 block5 = SingleFactory44.INSTANCE;
      Kind mode5 = Kind.Factory;
      BeanDefinition binding5 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(SettingsUserTypeTask.class));
      binding5.definition = block5;
      binding5.kind = mode5;
      $this$module.declareDefinition(binding5, new Options());

      Function2 block6 = SingleFactory47.INSTANCE;
      Kind mode6 = Kind.Factory;
      BeanDefinition binding6 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(NetworkStatusTask.class));
      binding6.definition = block6;
      binding6.kind = mode6;
      $this$module.declareDefinition(binding6, new Options());

      Function2 block7 = SingleFactory53.INSTANCE;
      Kind mode7 = Kind.Factory;
      BeanDefinition binding7 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(GetVersionUseCase.class));
      binding7.definition = block7;
      binding7.kind = mode7;
      $this$module.declareDefinition(binding7, new Options());

      Function2 block8 = SingleFactory54.INSTANCE;
      Kind mode8 = Kind.Factory;
      BeanDefinition binding8 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(DeleteOldEventsTask.class));
      binding8.definition = block8;
      binding8.kind = mode8;
      // DeleteOldEventsTask is declared as a factory, so each task object comes from a fresh call
      // to SingleFactory54.
      $this$module.declareDefinition(binding8, new Options());

      Function2 block9 = PairFactory51.INSTANCE;
      Kind mode9 = Kind.Factory;
      BeanDefinition binding9 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(ChromeBrowserCheck.class));
      binding9.definition = block9;
      binding9.kind = mode9;
      $this$module.declareDefinition(binding9, new Options());

      Function2 block10 = AfrProvider.INSTANCE;
      Kind mode10 = Kind.Factory;
      BeanDefinition binding10 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(AppInitViewModel.class));
      binding10.definition = block10;
      binding10.kind = mode10;
      // Because AppInitViewModel is a factory entry, every resolution yields a separate object,
      // and nothing built here is cached by the container.
      $this$module.declareDefinition(binding10, new Options());

      Function2 block11 = AfuProvider.INSTANCE;
      Kind mode11 = Kind.Factory;
      BeanDefinition binding11 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(TrackingProvider.class));
      binding11.definition = block11;
      binding11.kind = mode11;
      $this$module.declareDefinition(binding11, new Options());

      Function2 block12 = ActionWrapperFactory4.INSTANCE;
      Kind mode12 = Kind.Factory;
      BeanDefinition binding12 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class));
      binding12.definition = block12;
      binding12.kind = mode12;
      // Last factory entry before the first Single. NavigateManuallyUseCase is rebuilt through
      // ActionWrapperFactory4 on every request.
      $this$module.declareDefinition(binding12, new Options());

      // Single mode paired with two-boolean options.
      Function2 block14 = ListGraphFactory.INSTANCE;
      // Kind.Single makes the container build FeatureCoordinator once with ListGraphFactory and
      // return that same object on later lookups, unlike the factory entries around it.
      Kind mode14 = Kind.Single;
      BeanDefinition binding14 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(FeatureCoordinator.class));
      binding14.definition = block14;
      binding14.kind = mode14;
      // Here Options is built with both booleans passed explicitly as false, instead of through
      // the no-argument constructor that the factory entries use.
      $this$module.declareDefinition(binding14, new Options(false, false));

      Function2 block15 = TwoPartBundleFactory.INSTANCE;
      Kind mode15 = Kind.Factory;
      // The container returns to Factory kind for NetworkStateProvider. Each lookup creates a new
      // provider even though FeatureCoordinator, declared just above, is shared.
      BeanDefinition binding15 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(NetworkStateProvider.class));
      binding15.definition = block15;
      binding15.kind = mode15;
      $this$module.declareDefinition(binding15, new Options());

      Function2 block16 = ReceiverGraphFactory.INSTANCE;
      Kind mode16 = Kind.Factory;
      BeanDefinition binding16 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(ProtectionController2.class));
      binding16.definition = block16;
      binding16.kind = mode16;
      $this$module.declareDefinition(binding16, new Options());

      Function2 block17 = SevenPartBundleFactory.INSTANCE;
      // The second and final Single in this block. The container creates ProvisioningStateObserver
      // once, and every dependent that resolves it receives that same observer.
      Kind mode17 = Kind.Single;
      BeanDefinition binding17 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(ProvisioningStateObserver.class));
      binding17.definition = block17;
      binding17.kind = mode17;
      // This entry matches the FeatureCoordinator one: Single kind paired with Options(false,
      // false), unlike the defaults used for the factory entries.
      $this$module.declareDefinition(binding17, new Options(false, false));

      Function2 block21 = AgyProvider.INSTANCE;
      Kind mode21 = Kind.Factory;
      BeanDefinition binding21 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(AppResetTask.class));
      binding21.definition = block21;
      binding21.kind = mode21;
      $this$module.declareDefinition(binding21, new Options());

      Function2 block22 = AgxProvider.INSTANCE;
      Kind mode22 = Kind.Factory;
      BeanDefinition binding22 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(TrackingUseCase.class));
      binding22.definition = block22;
      binding22.kind = mode22;
      $this$module.declareDefinition(binding22, new Options());

      Function2 block23 = AhfProvider.INSTANCE;
      Kind mode23 = Kind.Factory;
      // SetVpnTutorialShownUseCase is a factory entry. Any state its objects hold lives only as
      // long as the caller keeps the instance.
      BeanDefinition binding23 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(SetVpnTutorialShownUseCase.class));
      binding23.definition = block23;
      binding23.kind = mode23;
      $this$module.declareDefinition(binding23, new Options());

      Function2 block26 = AknProvider.INSTANCE;
      Kind mode26 = Kind.Factory;
      BeanDefinition binding26 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(AppSettingsUpdateUseCase.class));
      binding26.definition = block26;
      binding26.kind = mode26;
      $this$module.declareDefinition(binding26, new Options());

      Function2 block29 = AhjProvider.INSTANCE;
      Kind mode29 = Kind.Factory;
      BeanDefinition binding29 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(ConsentSyncAction.class));
      binding29.definition = block29;
      binding29.kind = mode29;
      $this$module.declareDefinition(binding29, new Options());

      Function2 block30 = AhlProvider.INSTANCE;
      Kind mode30 = Kind.Factory;
      // UninstallController is registered as a factory like its neighbours, so repeated lookups
      // never return a previously built controller.
      BeanDefinition binding30 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(UninstallController.class));
      binding30.definition = block30;
      binding30.kind = mode30;
      $this$module.declareDefinition(binding30, new Options());

      Function2 block31 = AfyProvider.INSTANCE;
      Kind mode31 = Kind.Factory;
      BeanDefinition binding31 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(SettingsCheckTask.class));
      binding31.definition = block31;
      binding31.kind = mode31;
      $this$module.declareDefinition(binding31, new Options());

      Function2 block32 = AgrProvider.INSTANCE;
      Kind mode32 = Kind.Factory;
      // DeviceInfo is resolved through AgrProvider on each request; the container keeps no copy
      // between lookups.
      BeanDefinition binding32 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(DeviceInfo.class));
      binding32.definition = block32;
      binding32.kind = mode32;
      $this$module.declareDefinition(binding32, new Options());

      Function2 block33 = AkhProvider.INSTANCE;
      Kind mode33 = Kind.Factory;
      BeanDefinition binding33 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(UpdateNoticeGate.class));
      binding33.definition = block33;
      binding33.kind = mode33;
      $this$module.declareDefinition(binding33, new Options());

      Function2 block34 = AkwProvider.INSTANCE;
      Kind mode34 = Kind.Factory;
      BeanDefinition binding34 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(XiaomiInstructionsGuard.class));
      binding34.definition = block34;
      binding34.kind = mode34;
      $this$module.declareDefinition(binding34, new Options());

      Function2 block35 = FourServiceFactory30.INSTANCE;
      Kind mode35 = Kind.Factory;
      // MiuiPromptGate is built by FourServiceFactory30 each time it is requested, under the null
      // qualifier shared by every entry here.
      BeanDefinition binding35 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(MiuiPromptGate.class));
      binding35.definition = block35;
      binding35.kind = mode35;
      $this$module.declareDefinition(binding35, new Options());

      Function2 block36 = AgcProvider.INSTANCE;
      Kind mode36 = Kind.Factory;
      BeanDefinition binding36 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(XiaomiDeviceChecker.class));
      binding36.definition = block36;
      binding36.kind = mode36;
      $this$module.declareDefinition(binding36, new Options());

      Function2 block37 = ContextServiceFactory35.INSTANCE;
      Kind mode37 = Kind.Factory;
      BeanDefinition binding37 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(ContextStateTask.class));
      binding37.definition = block37;
      binding37.kind = mode37;
      $this$module.declareDefinition(binding37, new Options());

      Function2 block38 = EmptyFactory33.INSTANCE;
      Kind mode38 = Kind.Factory;
      BeanDefinition binding38 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(TransactionTask.class));
      binding38.definition = block38;
      binding38.kind = mode38;
      $this$module.declareDefinition(binding38, new Options());

      Function2 block39 = SingleServiceFactory31.INSTANCE;
      Kind mode39 = Kind.Factory;
      // BooleanFlagAction follows the same factory pattern. SingleServiceFactory31 is invoked once
      // per resolution of this type.
      BeanDefinition binding39 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(BooleanFlagAction.class));
      binding39.definition = block39;
      binding39.kind = mode39;
      $this$module.declareDefinition(binding39, new Options());

      Function2 block41 = ResultFactory40.INSTANCE;
      Kind mode41 = Kind.Factory;
      BeanDefinition binding41 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase.class));
      binding41.definition = block41;
      binding41.kind = mode41;
      $this$module.declareDefinition(binding41, new Options());

      Function2 block42 = EmptyFactory38.INSTANCE;
      Kind mode42 = Kind.Factory;
      // FeatureFlags is a factory entry, so separate lookups do not share an object unless
      // EmptyFactory38 itself returns a shared one.
      BeanDefinition binding42 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(FeatureFlags.class));
      binding42.definition = block42;
      binding42.kind = mode42;
      $this$module.declareDefinition(binding42, new Options());

      Function2 block43 = ServiceFactory37.INSTANCE;
      Kind mode43 = Kind.Factory;
      BeanDefinition binding43 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(AppSettingsCursorProvider.class));
      binding43.definition = block43;
      binding43.kind = mode43;
      $this$module.declareDefinition(binding43, new Options());

      Function2 block44 = RequestFactory36.INSTANCE;
      Kind mode44 = Kind.Factory;
      BeanDefinition binding44 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(BuildConfigCursorProvider.class));
      binding44.definition = block44;
      binding44.kind = mode44;
      $this$module.declareDefinition(binding44, new Options());

      Function2 block45 = PairFactory39.INSTANCE;
      Kind mode45 = Kind.Factory;
      // TenantIdFilter is keyed by its class alone. Resolving it runs PairFactory39 and returns a
      // new filter on each call.
      BeanDefinition binding45 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(TenantIdFilter.class));
      binding45.definition = block45;
      binding45.kind = mode45;
      $this$module.declareDefinition(binding45, new Options());

      Function2 block46 = SingleFactory42.INSTANCE;
      Kind mode46 = Kind.Factory;
      BeanDefinition binding46 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(SetHuaweiUltraPowerIntroductionShownUseCase.class));
      binding46.definition = block46;
      binding46.kind = mode46;
      $this$module.declareDefinition(binding46, new Options());

      Function2 block47 = SingleFactory45.INSTANCE;
      Kind mode47 = Kind.Factory;
      BeanDefinition binding47 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(FlagSetter.class));
      binding47.definition = block47;
      binding47.kind = mode47;
      $this$module.declareDefinition(binding47, new Options());

      Function2 block48 = PairFactory43.INSTANCE;
      Kind mode48 = Kind.Factory;
      BeanDefinition binding48 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(SetTimeForHuaweiIntroductionShownUseCase.class));
      binding48.definition = block48;
      binding48.kind = mode48;
      $this$module.declareDefinition(binding48, new Options());

      Function2 block49 = QuadFactory41.INSTANCE;
      Kind mode49 = Kind.Factory;
      // PermissionGate is created per request via QuadFactory41. Callers that need one gate across
      // several steps must keep the instance they got.
      BeanDefinition binding49 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(PermissionGate.class));
      binding49.definition = block49;
      binding49.kind = mode49;
      $this$module.declareDefinition(binding49, new Options());

      Function2 block50 = QuintFactory49.INSTANCE;
      Kind mode50 = Kind.Factory;
      BeanDefinition binding50 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(UltraPowerIntroGate.class));
      binding50.definition = block50;
      binding50.kind = mode50;
      $this$module.declareDefinition(binding50, new Options());

      Function2 block51 = PairFactory46.INSTANCE;
      Kind mode51 = Kind.Factory;
      BeanDefinition binding51 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(RecentActivityCheck.class));
      binding51.definition = block51;
      binding51.kind = mode51;
      $this$module.declareDefinition(binding51, new Options());

      Function2 block52 = QuadFactory48.INSTANCE;
      Kind mode52 = Kind.Factory;
      BeanDefinition binding52 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(HuaweiIntroductionCheckUseCase.class));
      binding52.definition = block52;
      binding52.kind = mode52;
      $this$module.declareDefinition(binding52, new Options());

      Function2 block53 = SingleFactory50.INSTANCE;
      Kind mode53 = Kind.Factory;
      // Final declaration: EventPruner is a factory entry built by SingleFactory50 on each lookup,
      // like every entry here except the two Single ones.
      BeanDefinition binding53 = new BeanDefinition(qualifier$iv, qualifier$iv, Reflection.getOrCreateKotlinClass(EventPruner.class));
      binding53.definition = block53;
      binding53.kind = mode53;
      $this$module.declareDefinition(binding53, new Options());

      // Returning Unit.INSTANCE satisfies the Object return type of Function1. The value carries
      // no data; the effect of this call is the set of definitions now held by the module.
      return Unit.INSTANCE;
   }
}
