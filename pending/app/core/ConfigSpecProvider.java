package app.core;

/**
 * One-argument configuration block that registers fifteen Factory-kind bindings on the given
 * AppConfigBuilder. Each binding is keyed by the class its factory returns. None of the types
 * those factories resolve, such as FinderController2, PermissionRepository2 or ConfigSource, is
 * registered in this block.
 */
final class ConfigSpecProvider extends Lambda implements Function1 {
   public static final ConfigSpecProvider INSTANCE = new ConfigSpecProvider();

   @Override
   public final Object invoke(Object builderArg) {
      AppConfigBuilder $receiver = (AppConfigBuilder)builderArg;
      Intrinsics.checkParameter($receiver, "$receiver");
      // Every block below follows the same steps: take the factory singleton, create a binding
      // keyed by the product class, attach the factory and kind, then register.
      Function2 factory$iv = (Function2)ActionBuilderTwo.INSTANCE;
      ActionMode2 mode$iv = ActionMode2.DEFAULT;
      ActionFactoryKind kind$iv = ActionFactoryKind.Factory;
      // The key class must match what the factory returns. A mismatch would hand consumers an
      // object that fails their cast after resolve.
      ActionBinding binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(LocaleInfoFunction.class));
      binding$iv.setFactory(factory$iv);
      // All fifteen bindings use ActionFactoryKind.Factory, and none is registered with another
      // kind here.
      binding$iv.setKind(kind$iv);
      // Each registration gets its own ActionOptions instance, so none is shared between bindings.
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      // The same locals are reused for each binding, but a new ActionBinding is created every
      // time. Earlier registrations are therefore unaffected.
      factory$iv = (Function2)ActionBuilderSix.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(TokenRefresher.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)RemoteActionBuilderSeven.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(GetFinderLocatePermissionUseCase.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)ActionBuilderEight.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(HasFinderEverBeenTurnedOnUseCase.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)CustomResultActionBuilder.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(Configuration2.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)ActionBuilderTwelve.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(ObserveFinderActiveUseCase.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)IconActionBuilder.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(FinderAlarmController.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)ActionBuilderEleven.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(AppSettingsChecker.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)ActionBuilderThirteen.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(FinderStatusUseCase.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)ActionBuilderOne.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(AlarmStateController.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)ActionBuilderThree.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(FileCleanupTask.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)IconBuilderFive.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(ToggleDeviceAdminAction.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      // This product takes two resolved dependencies rather than one.
      factory$iv = (Function2)ActionBuilderFour.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(XiaomiFinderInstructionsUseCase.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)ActionBuilderTen.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(FinderRequestUseCase.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      factory$iv = (Function2)ActionBuilderNine.INSTANCE;
      mode$iv = ActionMode2.DEFAULT;
      kind$iv = ActionFactoryKind.Factory;
      binding$iv = new ActionBinding((Hooks.ActionAux)null, (Hooks.ActionAux)null, Reflection.classOf(FinderStatusController.class));
      binding$iv.setFactory(factory$iv);
      binding$iv.setKind(kind$iv);
      $receiver.register(binding$iv, new ActionOptions((byte)0));
      // Returns Unit because a configuration block produces no value.
      return Unit.INSTANCE;
   }

   /**
    * Arity 1 matches the single builder argument.
    */
   ConfigSpecProvider() {
      super(1);
   }
}
