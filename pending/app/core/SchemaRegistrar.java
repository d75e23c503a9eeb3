package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

// Registers one factory binding per dependency type with the given builder.
final class SchemaRegistrar extends Lambda implements Function1 {
    /**
     * invoke reads no state of this object, so one shared instance serves every caller.
     */
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    /**
     * Registers 61 bindings in a fixed order, CrashReportSender first and ConfigFlagTask last.
     * Every binding gets kind Factory and null in both actionAux slots. The calls run one after
     * another with no handler around them. An exception in any block ends the method, and only the
     * bindings above that block stay registered.
     */
    @Override
    public final Object invoke(Object value) {
        // Any argument that is not an EligibilityBuilder makes this cast fail before a single
        // binding is built. A null argument passes the cast and reaches the check on the next
        // line.
        PromotionEligibilityUseCase.EligibilityBuilder builder = (PromotionEligibilityUseCase.EligibilityBuilder) value;
        // This check runs before the first binding is created. A builder it rejects therefore
        // receives none of the bindings below.
        Preconditions2.checkNotNullParameter(builder, "$receiver");
        // The cast to Function2 is unchecked, and generic type arguments are erased at run time.
        // Nothing here proves that ModelMapper3 builds a CrashReportSender. A mismatch shows up
        // only when this factory's result is used as that type.
        Function2<ScopeReceiver, DefinitionParameters, CrashReportSender> crashReportSenderFunction = (Function2) ModelMapper3.INSTANCE;
        // This one null reference fills the first two constructor slots of every binding in the
        // method. Every binding below therefore carries null in both.
        Hooks.ActionAux actionAux = (Hooks.ActionAux) null;
        ActionMode2 crashReportSenderMode = ActionMode2.Shared;
        // Every block assigns ActionFactoryKind.Factory as its kind, and none differs.
        ActionFactoryKind crashReportSenderKind = ActionFactoryKind.Factory;
        // Because the <CrashReportSender> argument is erased, the class literal is the only
        // run-time record of the bound type. When copying a block, change the class literal, the
        // type argument and the Function2 result type together.
        ActionBinding crashReportSenderBinding = new ActionBinding<CrashReportSender>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(CrashReportSender.class));
        // The check comes before the store, so the factory field is never written with a value
        // this check rejects. "<set-?>" is the name passed along with the value.
        Preconditions2.checkNotNullParameter(crashReportSenderFunction, "<set-?>");
        // The factory has to be in place before the register call below, because register receives
        // the binding object as it stands at that moment.
        crashReportSenderBinding.factory = crashReportSenderFunction;
        // Same ordering as the factory: the kind field is written only after its own check has
        // returned.
        Preconditions2.checkNotNullParameter(crashReportSenderKind, "<set-?>");
        crashReportSenderBinding.kind = crashReportSenderKind;
        // Register is called only after both factory and kind are set, so the builder never
        // receives a binding with those fields unfilled. Each call gets its own
        // RegistrationOptions object, and all of them are built from the same (byte) 0 argument.
        builder.register(crashReportSenderBinding, new RegistrationOptions((byte) 0));
        // Second of 61. The pairing of PrivacyAction with AccountFactoryG rests only on this
        // unchecked cast.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyAction> privacyActionFunction = (Function2) AccountFactoryG.INSTANCE;
        ActionMode2 privacyActionMode = ActionMode2.Shared;
        ActionFactoryKind privacyActionKind = ActionFactoryKind.Factory;
        ActionBinding privacyActionBinding = new ActionBinding<PrivacyAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyAction.class));
        Preconditions2.checkNotNullParameter(privacyActionFunction, "<set-?>");
        privacyActionBinding.factory = privacyActionFunction;
        Preconditions2.checkNotNullParameter(privacyActionKind, "<set-?>");
        privacyActionBinding.kind = privacyActionKind;
        builder.register(privacyActionBinding, new RegistrationOptions((byte) 0));
        // If anything in this block throws, TrackerListAction and the 58 bindings after it are
        // never registered.
        Function2<ScopeReceiver, DefinitionParameters, TrackerListAction> trackerListActionFunction = (Function2) AccountFactoryN.INSTANCE;
        ActionMode2 trackerListActionMode = ActionMode2.Shared;
        ActionFactoryKind trackerListActionKind = ActionFactoryKind.Factory;
        ActionBinding trackerListActionBinding = new ActionBinding<TrackerListAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TrackerListAction.class));
        Preconditions2.checkNotNullParameter(trackerListActionFunction, "<set-?>");
        trackerListActionBinding.factory = trackerListActionFunction;
        Preconditions2.checkNotNullParameter(trackerListActionKind, "<set-?>");
        trackerListActionBinding.kind = trackerListActionKind;
        builder.register(trackerListActionBinding, new RegistrationOptions((byte) 0));
        // PrivacyValue reuses the null actionAux from the first block, so both of its leading
        // constructor slots are null as well.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyValue> privacyValueFunction = (Function2) ModelMapper31.INSTANCE;
        ActionMode2 privacyValueMode = ActionMode2.Shared;
        ActionFactoryKind privacyValueKind = ActionFactoryKind.Factory;
        ActionBinding privacyValueBinding = new ActionBinding<PrivacyValue>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyValue.class));
        Preconditions2.checkNotNullParameter(privacyValueFunction, "<set-?>");
        privacyValueBinding.factory = privacyValueFunction;
        Preconditions2.checkNotNullParameter(privacyValueKind, "<set-?>");
        privacyValueBinding.kind = privacyValueKind;
        builder.register(privacyValueBinding, new RegistrationOptions((byte) 0));
        // The Function2 type argument PrivacyCheck and the class literal below must name the same
        // type. Only the literal survives erasure.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyCheck> privacyCheckFunction = (Function2) ModelMapper41.INSTANCE;
        ActionMode2 privacyCheckMode = ActionMode2.Shared;
        ActionFactoryKind privacyCheckKind = ActionFactoryKind.Factory;
        ActionBinding privacyCheckBinding = new ActionBinding<PrivacyCheck>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyCheck.class));
        Preconditions2.checkNotNullParameter(privacyCheckFunction, "<set-?>");
        privacyCheckBinding.factory = privacyCheckFunction;
        Preconditions2.checkNotNullParameter(privacyCheckKind, "<set-?>");
        privacyCheckBinding.kind = privacyCheckKind;
        builder.register(privacyCheckBinding, new RegistrationOptions((byte) 0));
        // ProtectionCheck is sixth. ProjectionSelector suffixes do not follow registration order,
        // so a block's position cannot be read from its suffix.
        Function2<ScopeReceiver, DefinitionParameters, ProtectionCheck> protectionCheckFunction = (Function2) ProjectionSelectorFour.INSTANCE;
        ActionMode2 protectionCheckMode = ActionMode2.Shared;
        ActionFactoryKind protectionCheckKind = ActionFactoryKind.Factory;
        ActionBinding protectionCheckBinding = new ActionBinding<ProtectionCheck>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ProtectionCheck.class));
        Preconditions2.checkNotNullParameter(protectionCheckFunction, "<set-?>");
        protectionCheckBinding.factory = protectionCheckFunction;
        Preconditions2.checkNotNullParameter(protectionCheckKind, "<set-?>");
        protectionCheckBinding.kind = protectionCheckKind;
        builder.register(protectionCheckBinding, new RegistrationOptions((byte) 0));
        // GetTrackingDataUseCase is seventh of 61. A throw from this block leaves six registered,
        // with this one and the 54 after it absent.
        Function2<ScopeReceiver, DefinitionParameters, GetTrackingDataUseCase> getTrackingDataUseCaseFunction = (Function2) ProjectionSelectorTwo.INSTANCE;
        ActionMode2 getTrackingDataUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind getTrackingDataUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding getTrackingDataUseCaseBinding = new ActionBinding<GetTrackingDataUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(GetTrackingDataUseCase.class));
        Preconditions2.checkNotNullParameter(getTrackingDataUseCaseFunction, "<set-?>");
        getTrackingDataUseCaseBinding.factory = getTrackingDataUseCaseFunction;
        Preconditions2.checkNotNullParameter(getTrackingDataUseCaseKind, "<set-?>");
        getTrackingDataUseCaseBinding.kind = getTrackingDataUseCaseKind;
        builder.register(getTrackingDataUseCaseBinding, new RegistrationOptions((byte) 0));
        // CrashReportDir gets a binding separate from CrashReportSender's. No two types here share
        // a binding or a factory.
        Function2<ScopeReceiver, DefinitionParameters, CrashReportDir> crashReportDirFunction = (Function2) ProjectionSelectorSeven.INSTANCE;
        ActionMode2 crashReportDirMode = ActionMode2.Shared;
        ActionFactoryKind crashReportDirKind = ActionFactoryKind.Factory;
        ActionBinding crashReportDirBinding = new ActionBinding<CrashReportDir>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(CrashReportDir.class));
        Preconditions2.checkNotNullParameter(crashReportDirFunction, "<set-?>");
        crashReportDirBinding.factory = crashReportDirFunction;
        Preconditions2.checkNotNullParameter(crashReportDirKind, "<set-?>");
        crashReportDirBinding.kind = crashReportDirKind;
        builder.register(crashReportDirBinding, new RegistrationOptions((byte) 0));
        // PrivacyFlagUseCase gets a fresh RegistrationOptions, like every other block. No options
        // object carries over from the previous registration.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyFlagUseCase> privacyFlagUseCaseFunction = (Function2) ProjectionSelectorEight.INSTANCE;
        ActionMode2 privacyFlagUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind privacyFlagUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding privacyFlagUseCaseBinding = new ActionBinding<PrivacyFlagUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyFlagUseCase.class));
        Preconditions2.checkNotNullParameter(privacyFlagUseCaseFunction, "<set-?>");
        privacyFlagUseCaseBinding.factory = privacyFlagUseCaseFunction;
        Preconditions2.checkNotNullParameter(privacyFlagUseCaseKind, "<set-?>");
        privacyFlagUseCaseBinding.kind = privacyFlagUseCaseKind;
        builder.register(privacyFlagUseCaseBinding, new RegistrationOptions((byte) 0));
        // AppConfig is built by ModelMapper4. The generic result type in this cast is not checked,
        // so a wrong singleton here goes unnoticed until resolution.
        Function2<ScopeReceiver, DefinitionParameters, AppConfig> appConfigFunction = (Function2) ModelMapper4.INSTANCE;
        ActionMode2 appConfigMode = ActionMode2.Shared;
        ActionFactoryKind appConfigKind = ActionFactoryKind.Factory;
        ActionBinding appConfigBinding = new ActionBinding<AppConfig>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AppConfig.class));
        Preconditions2.checkNotNullParameter(appConfigFunction, "<set-?>");
        appConfigBinding.factory = appConfigFunction;
        Preconditions2.checkNotNullParameter(appConfigKind, "<set-?>");
        appConfigBinding.kind = appConfigKind;
        builder.register(appConfigBinding, new RegistrationOptions((byte) 0));
        // Eleventh binding. A throw here leaves ten registered, with PrivacyStateChecker and the
        // 50 after it missing.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyStateChecker> privacyStateCheckerFunction = (Function2) AccountFactoryA.INSTANCE;
        ActionMode2 privacyStateCheckerMode = ActionMode2.Shared;
        ActionFactoryKind privacyStateCheckerKind = ActionFactoryKind.Factory;
        ActionBinding privacyStateCheckerBinding = new ActionBinding<PrivacyStateChecker>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyStateChecker.class));
        Preconditions2.checkNotNullParameter(privacyStateCheckerFunction, "<set-?>");
        privacyStateCheckerBinding.factory = privacyStateCheckerFunction;
        Preconditions2.checkNotNullParameter(privacyStateCheckerKind, "<set-?>");
        privacyStateCheckerBinding.kind = privacyStateCheckerKind;
        builder.register(privacyStateCheckerBinding, new RegistrationOptions((byte) 0));
        // SettingsCheckUseCase follows the same five steps as every block: factory check, factory
        // store, kind check, kind store, register.
        Function2<ScopeReceiver, DefinitionParameters, SettingsCheckUseCase> settingsCheckUseCaseFunction = (Function2) ModelMapper5.INSTANCE;
        ActionMode2 settingsCheckUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind settingsCheckUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding settingsCheckUseCaseBinding = new ActionBinding<SettingsCheckUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SettingsCheckUseCase.class));
        Preconditions2.checkNotNullParameter(settingsCheckUseCaseFunction, "<set-?>");
        settingsCheckUseCaseBinding.factory = settingsCheckUseCaseFunction;
        Preconditions2.checkNotNullParameter(settingsCheckUseCaseKind, "<set-?>");
        settingsCheckUseCaseBinding.kind = settingsCheckUseCaseKind;
        builder.register(settingsCheckUseCaseBinding, new RegistrationOptions((byte) 0));
        // For LegacyFlagUseCase, both stores must come before register. Otherwise the builder
        // would receive an incomplete binding.
        Function2<ScopeReceiver, DefinitionParameters, LegacyFlagUseCase> legacyFlagUseCaseFunction = (Function2) AccountFactoryB.INSTANCE;
        ActionMode2 legacyFlagUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind legacyFlagUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding legacyFlagUseCaseBinding = new ActionBinding<LegacyFlagUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(LegacyFlagUseCase.class));
        Preconditions2.checkNotNullParameter(legacyFlagUseCaseFunction, "<set-?>");
        legacyFlagUseCaseBinding.factory = legacyFlagUseCaseFunction;
        Preconditions2.checkNotNullParameter(legacyFlagUseCaseKind, "<set-?>");
        legacyFlagUseCaseBinding.kind = legacyFlagUseCaseKind;
        builder.register(legacyFlagUseCaseBinding, new RegistrationOptions((byte) 0));
        // Fourteenth of 61. The PrivacyResultBuilder class literal is the only run-time record of
        // this binding's type.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyResultBuilder> privacyResultBuilderFunction = (Function2) ProjectionSelectorNine.INSTANCE;
        ActionMode2 privacyResultBuilderMode = ActionMode2.Shared;
        ActionFactoryKind privacyResultBuilderKind = ActionFactoryKind.Factory;
        ActionBinding privacyResultBuilderBinding = new ActionBinding<PrivacyResultBuilder>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyResultBuilder.class));
        Preconditions2.checkNotNullParameter(privacyResultBuilderFunction, "<set-?>");
        privacyResultBuilderBinding.factory = privacyResultBuilderFunction;
        Preconditions2.checkNotNullParameter(privacyResultBuilderKind, "<set-?>");
        privacyResultBuilderBinding.kind = privacyResultBuilderKind;
        builder.register(privacyResultBuilderBinding, new RegistrationOptions((byte) 0));
        // ObservedStateController comes from ProjectionSelectorSix yet is registered after
        // ProjectionSelectorNine's binding, so the suffixes are not an order.
        Function2<ScopeReceiver, DefinitionParameters, ObservedStateController> observedStateControllerFunction = (Function2) ProjectionSelectorSix.INSTANCE;
        ActionMode2 observedStateControllerMode = ActionMode2.Shared;
        ActionFactoryKind observedStateControllerKind = ActionFactoryKind.Factory;
        ActionBinding observedStateControllerBinding = new ActionBinding<ObservedStateController>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ObservedStateController.class));
        Preconditions2.checkNotNullParameter(observedStateControllerFunction, "<set-?>");
        observedStateControllerBinding.factory = observedStateControllerFunction;
        Preconditions2.checkNotNullParameter(observedStateControllerKind, "<set-?>");
        observedStateControllerBinding.kind = observedStateControllerKind;
        builder.register(observedStateControllerBinding, new RegistrationOptions((byte) 0));
        // The ProtectionDialogPresenter result type is erased, so the class literal is what
        // records the type of this binding.
        Function2<ScopeReceiver, DefinitionParameters, ProtectionDialogPresenter> protectionDialogPresenterFunction = (Function2) ProjectionSelectorTen.INSTANCE;
        ActionMode2 protectionDialogPresenterMode = ActionMode2.Shared;
        ActionFactoryKind protectionDialogPresenterKind = ActionFactoryKind.Factory;
        ActionBinding protectionDialogPresenterBinding = new ActionBinding<ProtectionDialogPresenter>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ProtectionDialogPresenter.class));
        Preconditions2.checkNotNullParameter(protectionDialogPresenterFunction, "<set-?>");
        protectionDialogPresenterBinding.factory = protectionDialogPresenterFunction;
        Preconditions2.checkNotNullParameter(protectionDialogPresenterKind, "<set-?>");
        protectionDialogPresenterBinding.kind = protectionDialogPresenterKind;
        builder.register(protectionDialogPresenterBinding, new RegistrationOptions((byte) 0));
        // Seventeenth binding. A throw here leaves AppControlViewModel3 and the 44 after it
        // unregistered.
        Function2<ScopeReceiver, DefinitionParameters, AppControlViewModel3> appControlViewModel3Function = (Function2) ProjectionSelectorEleven.INSTANCE;
        ActionMode2 appControlViewModel3Mode = ActionMode2.Shared;
        ActionFactoryKind appControlViewModel3Kind = ActionFactoryKind.Factory;
        ActionBinding appControlViewModel3Binding = new ActionBinding<AppControlViewModel3>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AppControlViewModel3.class));
        Preconditions2.checkNotNullParameter(appControlViewModel3Function, "<set-?>");
        appControlViewModel3Binding.factory = appControlViewModel3Function;
        Preconditions2.checkNotNullParameter(appControlViewModel3Kind, "<set-?>");
        appControlViewModel3Binding.kind = appControlViewModel3Kind;
        builder.register(appControlViewModel3Binding, new RegistrationOptions((byte) 0));
        // The AccountFactory singletons from here on are not in letter order: C, D, F, H, E, J, I,
        // K, M, L.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyViewModel> privacyViewModelFunction = (Function2) AccountFactoryC.INSTANCE;
        ActionMode2 privacyViewModelMode = ActionMode2.Shared;
        ActionFactoryKind privacyViewModelKind = ActionFactoryKind.Factory;
        ActionBinding privacyViewModelBinding = new ActionBinding<PrivacyViewModel>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyViewModel.class));
        Preconditions2.checkNotNullParameter(privacyViewModelFunction, "<set-?>");
        privacyViewModelBinding.factory = privacyViewModelFunction;
        Preconditions2.checkNotNullParameter(privacyViewModelKind, "<set-?>");
        privacyViewModelBinding.kind = privacyViewModelKind;
        builder.register(privacyViewModelBinding, new RegistrationOptions((byte) 0));
        // VpnTrackingViewModel uses the same null actionAux as every other block.
        Function2<ScopeReceiver, DefinitionParameters, VpnTrackingViewModel> vpnTrackingViewModelFunction = (Function2) AccountFactoryD.INSTANCE;
        ActionMode2 vpnTrackingViewModelMode = ActionMode2.Shared;
        ActionFactoryKind vpnTrackingViewModelKind = ActionFactoryKind.Factory;
        ActionBinding vpnTrackingViewModelBinding = new ActionBinding<VpnTrackingViewModel>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnTrackingViewModel.class));
        Preconditions2.checkNotNullParameter(vpnTrackingViewModelFunction, "<set-?>");
        vpnTrackingViewModelBinding.factory = vpnTrackingViewModelFunction;
        Preconditions2.checkNotNullParameter(vpnTrackingViewModelKind, "<set-?>");
        vpnTrackingViewModelBinding.kind = vpnTrackingViewModelKind;
        builder.register(vpnTrackingViewModelBinding, new RegistrationOptions((byte) 0));
        // SessionController is the twentieth registration, and forty-one follow it.
        Function2<ScopeReceiver, DefinitionParameters, SessionController> sessionControllerFunction = (Function2) AccountFactoryF.INSTANCE;
        ActionMode2 sessionControllerMode = ActionMode2.Shared;
        ActionFactoryKind sessionControllerKind = ActionFactoryKind.Factory;
        ActionBinding sessionControllerBinding = new ActionBinding<SessionController>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SessionController.class));
        Preconditions2.checkNotNullParameter(sessionControllerFunction, "<set-?>");
        sessionControllerBinding.factory = sessionControllerFunction;
        Preconditions2.checkNotNullParameter(sessionControllerKind, "<set-?>");
        sessionControllerBinding.kind = sessionControllerKind;
        builder.register(sessionControllerBinding, new RegistrationOptions((byte) 0));
        // ConnectionPresenter comes from AccountFactoryH. Because the cast is unchecked, a wrong
        // result type appears only when this factory's output is used.
        Function2<ScopeReceiver, DefinitionParameters, ConnectionPresenter> connectionPresenterFunction = (Function2) AccountFactoryH.INSTANCE;
        ActionMode2 connectionPresenterMode = ActionMode2.Shared;
        ActionFactoryKind connectionPresenterKind = ActionFactoryKind.Factory;
        ActionBinding connectionPresenterBinding = new ActionBinding<ConnectionPresenter>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ConnectionPresenter.class));
        Preconditions2.checkNotNullParameter(connectionPresenterFunction, "<set-?>");
        connectionPresenterBinding.factory = connectionPresenterFunction;
        Preconditions2.checkNotNullParameter(connectionPresenterKind, "<set-?>");
        connectionPresenterBinding.kind = connectionPresenterKind;
        builder.register(connectionPresenterBinding, new RegistrationOptions((byte) 0));
        // TokenSource is bound before TokenRefresher2 further down. The two are separate bindings
        // with separate factories.
        Function2<ScopeReceiver, DefinitionParameters, TokenSource> tokenSourceFunction = (Function2) AccountFactoryE.INSTANCE;
        ActionMode2 tokenSourceMode = ActionMode2.Shared;
        ActionFactoryKind tokenSourceKind = ActionFactoryKind.Factory;
        ActionBinding tokenSourceBinding = new ActionBinding<TokenSource>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TokenSource.class));
        Preconditions2.checkNotNullParameter(tokenSourceFunction, "<set-?>");
        tokenSourceBinding.factory = tokenSourceFunction;
        Preconditions2.checkNotNullParameter(tokenSourceKind, "<set-?>");
        tokenSourceBinding.kind = tokenSourceKind;
        builder.register(tokenSourceBinding, new RegistrationOptions((byte) 0));
        // InstanceIdTask and InstanceIdDeleteUseCase further down are separate types, each with
        // its own factory singleton.
        Function2<ScopeReceiver, DefinitionParameters, InstanceIdTask> instanceIdTaskFunction = (Function2) AccountFactoryJ.INSTANCE;
        ActionMode2 instanceIdTaskMode = ActionMode2.Shared;
        ActionFactoryKind instanceIdTaskKind = ActionFactoryKind.Factory;
        ActionBinding instanceIdTaskBinding = new ActionBinding<InstanceIdTask>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(InstanceIdTask.class));
        Preconditions2.checkNotNullParameter(instanceIdTaskFunction, "<set-?>");
        instanceIdTaskBinding.factory = instanceIdTaskFunction;
        Preconditions2.checkNotNullParameter(instanceIdTaskKind, "<set-?>");
        instanceIdTaskBinding.kind = instanceIdTaskKind;
        builder.register(instanceIdTaskBinding, new RegistrationOptions((byte) 0));
        // The PrivacyController2 class literal, type argument and Function2 result type must
        // agree. Only the class literal is still present at run time.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyController2> privacyController2Function = (Function2) AccountFactoryI.INSTANCE;
        ActionMode2 privacyController2Mode = ActionMode2.Shared;
        ActionFactoryKind privacyController2Kind = ActionFactoryKind.Factory;
        ActionBinding privacyController2Binding = new ActionBinding<PrivacyController2>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyController2.class));
        Preconditions2.checkNotNullParameter(privacyController2Function, "<set-?>");
        privacyController2Binding.factory = privacyController2Function;
        Preconditions2.checkNotNullParameter(privacyController2Kind, "<set-?>");
        privacyController2Binding.kind = privacyController2Kind;
        builder.register(privacyController2Binding, new RegistrationOptions((byte) 0));
        // Twenty-fifth of 61. A throw here leaves 24 registered and 37 missing, counting this one.
        Function2<ScopeReceiver, DefinitionParameters, VpnErrorPresenter> vpnErrorPresenterFunction = (Function2) AccountFactoryK.INSTANCE;
        ActionMode2 vpnErrorPresenterMode = ActionMode2.Shared;
        ActionFactoryKind vpnErrorPresenterKind = ActionFactoryKind.Factory;
        ActionBinding vpnErrorPresenterBinding = new ActionBinding<VpnErrorPresenter>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnErrorPresenter.class));
        Preconditions2.checkNotNullParameter(vpnErrorPresenterFunction, "<set-?>");
        vpnErrorPresenterBinding.factory = vpnErrorPresenterFunction;
        Preconditions2.checkNotNullParameter(vpnErrorPresenterKind, "<set-?>");
        vpnErrorPresenterBinding.kind = vpnErrorPresenterKind;
        builder.register(vpnErrorPresenterBinding, new RegistrationOptions((byte) 0));
        // TokenRefresher2 is taken from AccountFactoryM, which is registered before
        // AccountFactoryL's binding.
        Function2<ScopeReceiver, DefinitionParameters, TokenRefresher2> tokenRefresher2Function = (Function2) AccountFactoryM.INSTANCE;
        ActionMode2 tokenRefresher2Mode = ActionMode2.Shared;
        ActionFactoryKind tokenRefresher2Kind = ActionFactoryKind.Factory;
        ActionBinding tokenRefresher2Binding = new ActionBinding<TokenRefresher2>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TokenRefresher2.class));
        Preconditions2.checkNotNullParameter(tokenRefresher2Function, "<set-?>");
        tokenRefresher2Binding.factory = tokenRefresher2Function;
        Preconditions2.checkNotNullParameter(tokenRefresher2Kind, "<set-?>");
        tokenRefresher2Binding.kind = tokenRefresher2Kind;
        builder.register(tokenRefresher2Binding, new RegistrationOptions((byte) 0));
        // SetBrowsingProtectionAction is the last AccountFactory binding. After it come
        // ModelMapper singletons, then ProjectionSelector singletons.
        Function2<ScopeReceiver, DefinitionParameters, SetBrowsingProtectionAction> setBrowsingProtectionActionFunction = (Function2) AccountFactoryL.INSTANCE;
        ActionMode2 setBrowsingProtectionActionMode = ActionMode2.Shared;
        ActionFactoryKind setBrowsingProtectionActionKind = ActionFactoryKind.Factory;
        ActionBinding setBrowsingProtectionActionBinding = new ActionBinding<SetBrowsingProtectionAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SetBrowsingProtectionAction.class));
        Preconditions2.checkNotNullParameter(setBrowsingProtectionActionFunction, "<set-?>");
        setBrowsingProtectionActionBinding.factory = setBrowsingProtectionActionFunction;
        Preconditions2.checkNotNullParameter(setBrowsingProtectionActionKind, "<set-?>");
        setBrowsingProtectionActionBinding.kind = setBrowsingProtectionActionKind;
        builder.register(setBrowsingProtectionActionBinding, new RegistrationOptions((byte) 0));
        // SetBrowsingProtectionHttpsModeAction is bound apart from SetBrowsingProtectionAction,
        // with its own factory and its own options object.
        Function2<ScopeReceiver, DefinitionParameters, SetBrowsingProtectionHttpsModeAction> setBrowsingProtectionHttpsModeActionFunction = (Function2) ModelMapper23.INSTANCE;
        ActionMode2 setBrowsingProtectionHttpsModeActionMode = ActionMode2.Shared;
        ActionFactoryKind setBrowsingProtectionHttpsModeActionKind = ActionFactoryKind.Factory;
        ActionBinding setBrowsingProtectionHttpsModeActionBinding = new ActionBinding<SetBrowsingProtectionHttpsModeAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SetBrowsingProtectionHttpsModeAction.class));
        Preconditions2.checkNotNullParameter(setBrowsingProtectionHttpsModeActionFunction, "<set-?>");
        setBrowsingProtectionHttpsModeActionBinding.factory = setBrowsingProtectionHttpsModeActionFunction;
        Preconditions2.checkNotNullParameter(setBrowsingProtectionHttpsModeActionKind, "<set-?>");
        setBrowsingProtectionHttpsModeActionBinding.kind = setBrowsingProtectionHttpsModeActionKind;
        builder.register(setBrowsingProtectionHttpsModeActionBinding, new RegistrationOptions((byte) 0));
        // ModelMapper suffixes from here on are not sequential (24, 25, 22, 30, 28, 26, 29, 27),
        // so they give no order.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyKeyValidator> privacyKeyValidatorFunction = (Function2) ModelMapper24.INSTANCE;
        ActionMode2 privacyKeyValidatorMode = ActionMode2.Shared;
        ActionFactoryKind privacyKeyValidatorKind = ActionFactoryKind.Factory;
        ActionBinding privacyKeyValidatorBinding = new ActionBinding<PrivacyKeyValidator>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyKeyValidator.class));
        Preconditions2.checkNotNullParameter(privacyKeyValidatorFunction, "<set-?>");
        privacyKeyValidatorBinding.factory = privacyKeyValidatorFunction;
        Preconditions2.checkNotNullParameter(privacyKeyValidatorKind, "<set-?>");
        privacyKeyValidatorBinding.kind = privacyKeyValidatorKind;
        builder.register(privacyKeyValidatorBinding, new RegistrationOptions((byte) 0));
        // PrivacyStateFormatter is thirtieth, and 31 bindings follow it.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyStateFormatter> privacyStateFormatterFunction = (Function2) ModelMapper25.INSTANCE;
        ActionMode2 privacyStateFormatterMode = ActionMode2.Shared;
        ActionFactoryKind privacyStateFormatterKind = ActionFactoryKind.Factory;
        ActionBinding privacyStateFormatterBinding = new ActionBinding<PrivacyStateFormatter>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyStateFormatter.class));
        Preconditions2.checkNotNullParameter(privacyStateFormatterFunction, "<set-?>");
        privacyStateFormatterBinding.factory = privacyStateFormatterFunction;
        Preconditions2.checkNotNullParameter(privacyStateFormatterKind, "<set-?>");
        privacyStateFormatterBinding.kind = privacyStateFormatterKind;
        builder.register(privacyStateFormatterBinding, new RegistrationOptions((byte) 0));
        // PrivacyStateChangeRecorder reuses the shared null actionAux and the Factory kind, like
        // all the others.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyStateChangeRecorder> privacyStateChangeRecorderFunction = (Function2) ModelMapper22.INSTANCE;
        ActionMode2 privacyStateChangeRecorderMode = ActionMode2.Shared;
        ActionFactoryKind privacyStateChangeRecorderKind = ActionFactoryKind.Factory;
        ActionBinding privacyStateChangeRecorderBinding = new ActionBinding<PrivacyStateChangeRecorder>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyStateChangeRecorder.class));
        Preconditions2.checkNotNullParameter(privacyStateChangeRecorderFunction, "<set-?>");
        privacyStateChangeRecorderBinding.factory = privacyStateChangeRecorderFunction;
        Preconditions2.checkNotNullParameter(privacyStateChangeRecorderKind, "<set-?>");
        privacyStateChangeRecorderBinding.kind = privacyStateChangeRecorderKind;
        builder.register(privacyStateChangeRecorderBinding, new RegistrationOptions((byte) 0));
        // SetTrackingProtectionUseCase and its HttpsMode counterpart below are two bindings with
        // two factories.
        Function2<ScopeReceiver, DefinitionParameters, SetTrackingProtectionUseCase> setTrackingProtectionUseCaseFunction = (Function2) ModelMapper30.INSTANCE;
        ActionMode2 setTrackingProtectionUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind setTrackingProtectionUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding setTrackingProtectionUseCaseBinding = new ActionBinding<SetTrackingProtectionUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SetTrackingProtectionUseCase.class));
        Preconditions2.checkNotNullParameter(setTrackingProtectionUseCaseFunction, "<set-?>");
        setTrackingProtectionUseCaseBinding.factory = setTrackingProtectionUseCaseFunction;
        Preconditions2.checkNotNullParameter(setTrackingProtectionUseCaseKind, "<set-?>");
        setTrackingProtectionUseCaseBinding.kind = setTrackingProtectionUseCaseKind;
        builder.register(setTrackingProtectionUseCaseBinding, new RegistrationOptions((byte) 0));
        // Thirty-third of 61. A throw here leaves 32 registered.
        Function2<ScopeReceiver, DefinitionParameters, SetTrackingProtectionHttpsModeUseCase> setTrackingProtectionHttpsModeUseCaseFunction = (Function2) ModelMapper28.INSTANCE;
        ActionMode2 setTrackingProtectionHttpsModeUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind setTrackingProtectionHttpsModeUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding setTrackingProtectionHttpsModeUseCaseBinding = new ActionBinding<SetTrackingProtectionHttpsModeUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SetTrackingProtectionHttpsModeUseCase.class));
        Preconditions2.checkNotNullParameter(setTrackingProtectionHttpsModeUseCaseFunction, "<set-?>");
        setTrackingProtectionHttpsModeUseCaseBinding.factory = setTrackingProtectionHttpsModeUseCaseFunction;
        Preconditions2.checkNotNullParameter(setTrackingProtectionHttpsModeUseCaseKind, "<set-?>");
        setTrackingProtectionHttpsModeUseCaseBinding.kind = setTrackingProtectionHttpsModeUseCaseKind;
        builder.register(setTrackingProtectionHttpsModeUseCaseBinding, new RegistrationOptions((byte) 0));
        // The TrackingProtectionStateUseCase type argument is erased, so the class literal records
        // the type.
        Function2<ScopeReceiver, DefinitionParameters, TrackingProtectionStateUseCase> trackingProtectionStateUseCaseFunction = (Function2) ModelMapper26.INSTANCE;
        ActionMode2 trackingProtectionStateUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind trackingProtectionStateUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding trackingProtectionStateUseCaseBinding = new ActionBinding<TrackingProtectionStateUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TrackingProtectionStateUseCase.class));
        Preconditions2.checkNotNullParameter(trackingProtectionStateUseCaseFunction, "<set-?>");
        trackingProtectionStateUseCaseBinding.factory = trackingProtectionStateUseCaseFunction;
        Preconditions2.checkNotNullParameter(trackingProtectionStateUseCaseKind, "<set-?>");
        trackingProtectionStateUseCaseBinding.kind = trackingProtectionStateUseCaseKind;
        builder.register(trackingProtectionStateUseCaseBinding, new RegistrationOptions((byte) 0));
        // KeepAliveUseCase is tied to ModelMapper29 only through this unchecked cast.
        Function2<ScopeReceiver, DefinitionParameters, KeepAliveUseCase> keepAliveUseCaseFunction = (Function2) ModelMapper29.INSTANCE;
        ActionMode2 keepAliveUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind keepAliveUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding keepAliveUseCaseBinding = new ActionBinding<KeepAliveUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(KeepAliveUseCase.class));
        Preconditions2.checkNotNullParameter(keepAliveUseCaseFunction, "<set-?>");
        keepAliveUseCaseBinding.factory = keepAliveUseCaseFunction;
        Preconditions2.checkNotNullParameter(keepAliveUseCaseKind, "<set-?>");
        keepAliveUseCaseBinding.kind = keepAliveUseCaseKind;
        builder.register(keepAliveUseCaseBinding, new RegistrationOptions((byte) 0));
        // InstanceIdDeleteUseCase is 36th of 61, and 25 follow it.
        Function2<ScopeReceiver, DefinitionParameters, InstanceIdDeleteUseCase> instanceIdDeleteUseCaseFunction = (Function2) ModelMapper27.INSTANCE;
        ActionMode2 instanceIdDeleteUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind instanceIdDeleteUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding instanceIdDeleteUseCaseBinding = new ActionBinding<InstanceIdDeleteUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(InstanceIdDeleteUseCase.class));
        Preconditions2.checkNotNullParameter(instanceIdDeleteUseCaseFunction, "<set-?>");
        instanceIdDeleteUseCaseBinding.factory = instanceIdDeleteUseCaseFunction;
        Preconditions2.checkNotNullParameter(instanceIdDeleteUseCaseKind, "<set-?>");
        instanceIdDeleteUseCaseBinding.kind = instanceIdDeleteUseCaseKind;
        builder.register(instanceIdDeleteUseCaseBinding, new RegistrationOptions((byte) 0));
        // StopProtectionLogUseCase is registered only once both field stores above register have
        // completed.
        Function2<ScopeReceiver, DefinitionParameters, StopProtectionLogUseCase> stopProtectionLogUseCaseFunction = (Function2) ModelMapper35.INSTANCE;
        ActionMode2 stopProtectionLogUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind stopProtectionLogUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding stopProtectionLogUseCaseBinding = new ActionBinding<StopProtectionLogUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(StopProtectionLogUseCase.class));
        Preconditions2.checkNotNullParameter(stopProtectionLogUseCaseFunction, "<set-?>");
        stopProtectionLogUseCaseBinding.factory = stopProtectionLogUseCaseFunction;
        Preconditions2.checkNotNullParameter(stopProtectionLogUseCaseKind, "<set-?>");
        stopProtectionLogUseCaseBinding.kind = stopProtectionLogUseCaseKind;
        builder.register(stopProtectionLogUseCaseBinding, new RegistrationOptions((byte) 0));
        // The factory check comes before the store, so a rejected value never reaches the
        // VpnParametersHandler binding.
        Function2<ScopeReceiver, DefinitionParameters, VpnParametersHandler> vpnParametersHandlerFunction = (Function2) ModelMapper33.INSTANCE;
        ActionMode2 vpnParametersHandlerMode = ActionMode2.Shared;
        ActionFactoryKind vpnParametersHandlerKind = ActionFactoryKind.Factory;
        ActionBinding vpnParametersHandlerBinding = new ActionBinding<VpnParametersHandler>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnParametersHandler.class));
        Preconditions2.checkNotNullParameter(vpnParametersHandlerFunction, "<set-?>");
        vpnParametersHandlerBinding.factory = vpnParametersHandlerFunction;
        Preconditions2.checkNotNullParameter(vpnParametersHandlerKind, "<set-?>");
        vpnParametersHandlerBinding.kind = vpnParametersHandlerKind;
        builder.register(vpnParametersHandlerBinding, new RegistrationOptions((byte) 0));
        // CartRepository is thirty-ninth, and twenty-two follow.
        Function2<ScopeReceiver, DefinitionParameters, CartRepository> cartRepositoryFunction = (Function2) ModelMapper34.INSTANCE;
        ActionMode2 cartRepositoryMode = ActionMode2.Shared;
        ActionFactoryKind cartRepositoryKind = ActionFactoryKind.Factory;
        ActionBinding cartRepositoryBinding = new ActionBinding<CartRepository>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(CartRepository.class));
        Preconditions2.checkNotNullParameter(cartRepositoryFunction, "<set-?>");
        cartRepositoryBinding.factory = cartRepositoryFunction;
        Preconditions2.checkNotNullParameter(cartRepositoryKind, "<set-?>");
        cartRepositoryBinding.kind = cartRepositoryKind;
        builder.register(cartRepositoryBinding, new RegistrationOptions((byte) 0));
        // VpnStatusViewModel gets its own options object. None is reused between register calls.
        Function2<ScopeReceiver, DefinitionParameters, VpnStatusViewModel> vpnStatusViewModelFunction = (Function2) ModelMapper32.INSTANCE;
        ActionMode2 vpnStatusViewModelMode = ActionMode2.Shared;
        ActionFactoryKind vpnStatusViewModelKind = ActionFactoryKind.Factory;
        ActionBinding vpnStatusViewModelBinding = new ActionBinding<VpnStatusViewModel>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnStatusViewModel.class));
        Preconditions2.checkNotNullParameter(vpnStatusViewModelFunction, "<set-?>");
        vpnStatusViewModelBinding.factory = vpnStatusViewModelFunction;
        Preconditions2.checkNotNullParameter(vpnStatusViewModelKind, "<set-?>");
        vpnStatusViewModelBinding.kind = vpnStatusViewModelKind;
        builder.register(vpnStatusViewModelBinding, new RegistrationOptions((byte) 0));
        // PrivacyStatePresenter comes from ModelMapper37 and is registered before ModelMapper36's
        // binding just below.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyStatePresenter> privacyStatePresenterFunction = (Function2) ModelMapper37.INSTANCE;
        ActionMode2 privacyStatePresenterMode = ActionMode2.Shared;
        ActionFactoryKind privacyStatePresenterKind = ActionFactoryKind.Factory;
        ActionBinding privacyStatePresenterBinding = new ActionBinding<PrivacyStatePresenter>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyStatePresenter.class));
        Preconditions2.checkNotNullParameter(privacyStatePresenterFunction, "<set-?>");
        privacyStatePresenterBinding.factory = privacyStatePresenterFunction;
        Preconditions2.checkNotNullParameter(privacyStatePresenterKind, "<set-?>");
        privacyStatePresenterBinding.kind = privacyStatePresenterKind;
        builder.register(privacyStatePresenterBinding, new RegistrationOptions((byte) 0));
        // The PrivacyStatusViewModel class literal is the run-time record of the type, so keep it
        // aligned with the type argument.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyStatusViewModel> privacyStatusViewModelFunction = (Function2) ModelMapper36.INSTANCE;
        ActionMode2 privacyStatusViewModelMode = ActionMode2.Shared;
        ActionFactoryKind privacyStatusViewModelKind = ActionFactoryKind.Factory;
        ActionBinding privacyStatusViewModelBinding = new ActionBinding<PrivacyStatusViewModel>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyStatusViewModel.class));
        Preconditions2.checkNotNullParameter(privacyStatusViewModelFunction, "<set-?>");
        privacyStatusViewModelBinding.factory = privacyStatusViewModelFunction;
        Preconditions2.checkNotNullParameter(privacyStatusViewModelKind, "<set-?>");
        privacyStatusViewModelBinding.kind = privacyStatusViewModelKind;
        builder.register(privacyStatusViewModelBinding, new RegistrationOptions((byte) 0));
        // VpnProtectionTask is forty-third. A throw here leaves 42 registered.
        Function2<ScopeReceiver, DefinitionParameters, VpnProtectionTask> vpnProtectionTaskFunction = (Function2) ModelMapper38.INSTANCE;
        ActionMode2 vpnProtectionTaskMode = ActionMode2.Shared;
        ActionFactoryKind vpnProtectionTaskKind = ActionFactoryKind.Factory;
        ActionBinding vpnProtectionTaskBinding = new ActionBinding<VpnProtectionTask>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnProtectionTask.class));
        Preconditions2.checkNotNullParameter(vpnProtectionTaskFunction, "<set-?>");
        vpnProtectionTaskBinding.factory = vpnProtectionTaskFunction;
        Preconditions2.checkNotNullParameter(vpnProtectionTaskKind, "<set-?>");
        vpnProtectionTaskBinding.kind = vpnProtectionTaskKind;
        builder.register(vpnProtectionTaskBinding, new RegistrationOptions((byte) 0));
        // VpnUpsellAction comes from ModelMapper40 and is registered before ModelMapper39's
        // binding, so the suffixes are not an order.
        Function2<ScopeReceiver, DefinitionParameters, VpnUpsellAction> vpnUpsellActionFunction = (Function2) ModelMapper40.INSTANCE;
        ActionMode2 vpnUpsellActionMode = ActionMode2.Shared;
        ActionFactoryKind vpnUpsellActionKind = ActionFactoryKind.Factory;
        ActionBinding vpnUpsellActionBinding = new ActionBinding<VpnUpsellAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnUpsellAction.class));
        Preconditions2.checkNotNullParameter(vpnUpsellActionFunction, "<set-?>");
        vpnUpsellActionBinding.factory = vpnUpsellActionFunction;
        Preconditions2.checkNotNullParameter(vpnUpsellActionKind, "<set-?>");
        vpnUpsellActionBinding.kind = vpnUpsellActionKind;
        builder.register(vpnUpsellActionBinding, new RegistrationOptions((byte) 0));
        // PrivacyTextLoader shares the same null actionAux in both slots.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyTextLoader> privacyTextLoaderFunction = (Function2) ModelMapper39.INSTANCE;
        ActionMode2 privacyTextLoaderMode = ActionMode2.Shared;
        ActionFactoryKind privacyTextLoaderKind = ActionFactoryKind.Factory;
        ActionBinding privacyTextLoaderBinding = new ActionBinding<PrivacyTextLoader>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyTextLoader.class));
        Preconditions2.checkNotNullParameter(privacyTextLoaderFunction, "<set-?>");
        privacyTextLoaderBinding.factory = privacyTextLoaderFunction;
        Preconditions2.checkNotNullParameter(privacyTextLoaderKind, "<set-?>");
        privacyTextLoaderBinding.kind = privacyTextLoaderKind;
        builder.register(privacyTextLoaderBinding, new RegistrationOptions((byte) 0));
        // AuthTokenRequest is forty-sixth, and fifteen follow it.
        Function2<ScopeReceiver, DefinitionParameters, AuthTokenRequest> authTokenRequestFunction = (Function2) ModelMapper45.INSTANCE;
        ActionMode2 authTokenRequestMode = ActionMode2.Shared;
        ActionFactoryKind authTokenRequestKind = ActionFactoryKind.Factory;
        ActionBinding authTokenRequestBinding = new ActionBinding<AuthTokenRequest>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AuthTokenRequest.class));
        Preconditions2.checkNotNullParameter(authTokenRequestFunction, "<set-?>");
        authTokenRequestBinding.factory = authTokenRequestFunction;
        Preconditions2.checkNotNullParameter(authTokenRequestKind, "<set-?>");
        authTokenRequestBinding.kind = authTokenRequestKind;
        builder.register(authTokenRequestBinding, new RegistrationOptions((byte) 0));
        // Registration is a bound type here. It is unrelated to the RegistrationOptions passed to
        // register.
        Function2<ScopeReceiver, DefinitionParameters, Registration> registrationFunction = (Function2) ModelMapper42.INSTANCE;
        ActionMode2 registrationMode = ActionMode2.Shared;
        ActionFactoryKind registrationKind = ActionFactoryKind.Factory;
        ActionBinding registrationBinding = new ActionBinding<Registration>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(Registration.class));
        Preconditions2.checkNotNullParameter(registrationFunction, "<set-?>");
        registrationBinding.factory = registrationFunction;
        Preconditions2.checkNotNullParameter(registrationKind, "<set-?>");
        registrationBinding.kind = registrationKind;
        builder.register(registrationBinding, new RegistrationOptions((byte) 0));
        // TrustedWifiViewModel and TrustedWifiPolicy below are separate bindings with separate
        // factories.
        Function2<ScopeReceiver, DefinitionParameters, TrustedWifiViewModel> trustedWifiViewModelFunction = (Function2) ModelMapper44.INSTANCE;
        ActionMode2 trustedWifiViewModelMode = ActionMode2.Shared;
        ActionFactoryKind trustedWifiViewModelKind = ActionFactoryKind.Factory;
        ActionBinding trustedWifiViewModelBinding = new ActionBinding<TrustedWifiViewModel>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TrustedWifiViewModel.class));
        Preconditions2.checkNotNullParameter(trustedWifiViewModelFunction, "<set-?>");
        trustedWifiViewModelBinding.factory = trustedWifiViewModelFunction;
        Preconditions2.checkNotNullParameter(trustedWifiViewModelKind, "<set-?>");
        trustedWifiViewModelBinding.kind = trustedWifiViewModelKind;
        builder.register(trustedWifiViewModelBinding, new RegistrationOptions((byte) 0));
        // BannerRepository is tied to ModelMapper43 only through this unchecked cast.
        Function2<ScopeReceiver, DefinitionParameters, BannerRepository> bannerRepositoryFunction = (Function2) ModelMapper43.INSTANCE;
        ActionMode2 bannerRepositoryMode = ActionMode2.Shared;
        ActionFactoryKind bannerRepositoryKind = ActionFactoryKind.Factory;
        ActionBinding bannerRepositoryBinding = new ActionBinding<BannerRepository>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(BannerRepository.class));
        Preconditions2.checkNotNullParameter(bannerRepositoryFunction, "<set-?>");
        bannerRepositoryBinding.factory = bannerRepositoryFunction;
        Preconditions2.checkNotNullParameter(bannerRepositoryKind, "<set-?>");
        bannerRepositoryBinding.kind = bannerRepositoryKind;
        builder.register(bannerRepositoryBinding, new RegistrationOptions((byte) 0));
        // ApiLevelCheck is fiftieth, and eleven follow it.
        Function2<ScopeReceiver, DefinitionParameters, ApiLevelCheck> apiLevelCheckFunction = (Function2) ModelMapper48.INSTANCE;
        ActionMode2 apiLevelCheckMode = ActionMode2.Shared;
        ActionFactoryKind apiLevelCheckKind = ActionFactoryKind.Factory;
        ActionBinding apiLevelCheckBinding = new ActionBinding<ApiLevelCheck>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ApiLevelCheck.class));
        Preconditions2.checkNotNullParameter(apiLevelCheckFunction, "<set-?>");
        apiLevelCheckBinding.factory = apiLevelCheckFunction;
        Preconditions2.checkNotNullParameter(apiLevelCheckKind, "<set-?>");
        apiLevelCheckBinding.kind = apiLevelCheckKind;
        builder.register(apiLevelCheckBinding, new RegistrationOptions((byte) 0));
        // TrustedWifiPolicy's type is recorded at run time only by its class literal.
        Function2<ScopeReceiver, DefinitionParameters, TrustedWifiPolicy> trustedWifiPolicyFunction = (Function2) ModelMapper46.INSTANCE;
        ActionMode2 trustedWifiPolicyMode = ActionMode2.Shared;
        ActionFactoryKind trustedWifiPolicyKind = ActionFactoryKind.Factory;
        ActionBinding trustedWifiPolicyBinding = new ActionBinding<TrustedWifiPolicy>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TrustedWifiPolicy.class));
        Preconditions2.checkNotNullParameter(trustedWifiPolicyFunction, "<set-?>");
        trustedWifiPolicyBinding.factory = trustedWifiPolicyFunction;
        Preconditions2.checkNotNullParameter(trustedWifiPolicyKind, "<set-?>");
        trustedWifiPolicyBinding.kind = trustedWifiPolicyKind;
        builder.register(trustedWifiPolicyBinding, new RegistrationOptions((byte) 0));
        // AnalyticsConsentUpdater and ConsentSettingUpdater below are separate bindings.
        Function2<ScopeReceiver, DefinitionParameters, AnalyticsConsentUpdater> analyticsConsentUpdaterFunction = (Function2) ModelMapper49.INSTANCE;
        ActionMode2 analyticsConsentUpdaterMode = ActionMode2.Shared;
        ActionFactoryKind analyticsConsentUpdaterKind = ActionFactoryKind.Factory;
        ActionBinding analyticsConsentUpdaterBinding = new ActionBinding<AnalyticsConsentUpdater>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AnalyticsConsentUpdater.class));
        Preconditions2.checkNotNullParameter(analyticsConsentUpdaterFunction, "<set-?>");
        analyticsConsentUpdaterBinding.factory = analyticsConsentUpdaterFunction;
        Preconditions2.checkNotNullParameter(analyticsConsentUpdaterKind, "<set-?>");
        analyticsConsentUpdaterBinding.kind = analyticsConsentUpdaterKind;
        builder.register(analyticsConsentUpdaterBinding, new RegistrationOptions((byte) 0));
        // For ContextCheckAction, the kind check comes before the kind store, as in every block.
        Function2<ScopeReceiver, DefinitionParameters, ContextCheckAction> contextCheckActionFunction = (Function2) ModelMapper47.INSTANCE;
        ActionMode2 contextCheckActionMode = ActionMode2.Shared;
        ActionFactoryKind contextCheckActionKind = ActionFactoryKind.Factory;
        ActionBinding contextCheckActionBinding = new ActionBinding<ContextCheckAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ContextCheckAction.class));
        Preconditions2.checkNotNullParameter(contextCheckActionFunction, "<set-?>");
        contextCheckActionBinding.factory = contextCheckActionFunction;
        Preconditions2.checkNotNullParameter(contextCheckActionKind, "<set-?>");
        contextCheckActionBinding.kind = contextCheckActionKind;
        builder.register(contextCheckActionBinding, new RegistrationOptions((byte) 0));
        // ProtectionStatus is fifty-fourth, and seven follow it.
        Function2<ScopeReceiver, DefinitionParameters, ProtectionStatus> protectionStatusFunction = (Function2) ModelMapper50.INSTANCE;
        ActionMode2 protectionStatusMode = ActionMode2.Shared;
        ActionFactoryKind protectionStatusKind = ActionFactoryKind.Factory;
        ActionBinding protectionStatusBinding = new ActionBinding<ProtectionStatus>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ProtectionStatus.class));
        Preconditions2.checkNotNullParameter(protectionStatusFunction, "<set-?>");
        protectionStatusBinding.factory = protectionStatusFunction;
        Preconditions2.checkNotNullParameter(protectionStatusKind, "<set-?>");
        protectionStatusBinding.kind = protectionStatusKind;
        builder.register(protectionStatusBinding, new RegistrationOptions((byte) 0));
        // ModelMapper54 down to ModelMapper51 run in descending order across these four blocks.
        Function2<ScopeReceiver, DefinitionParameters, SubLicenseReceivedUseCase> subLicenseReceivedUseCaseFunction = (Function2) ModelMapper54.INSTANCE;
        ActionMode2 subLicenseReceivedUseCaseMode = ActionMode2.Shared;
        ActionFactoryKind subLicenseReceivedUseCaseKind = ActionFactoryKind.Factory;
        ActionBinding subLicenseReceivedUseCaseBinding = new ActionBinding<SubLicenseReceivedUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SubLicenseReceivedUseCase.class));
        Preconditions2.checkNotNullParameter(subLicenseReceivedUseCaseFunction, "<set-?>");
        subLicenseReceivedUseCaseBinding.factory = subLicenseReceivedUseCaseFunction;
        Preconditions2.checkNotNullParameter(subLicenseReceivedUseCaseKind, "<set-?>");
        subLicenseReceivedUseCaseBinding.kind = subLicenseReceivedUseCaseKind;
        builder.register(subLicenseReceivedUseCaseBinding, new RegistrationOptions((byte) 0));
        // PrivacyUnlockedDialogHandler gets a fresh RegistrationOptions from the same (byte) 0
        // argument.
        Function2<ScopeReceiver, DefinitionParameters, PrivacyUnlockedDialogHandler> privacyUnlockedDialogHandlerFunction = (Function2) ModelMapper53.INSTANCE;
        ActionMode2 privacyUnlockedDialogHandlerMode = ActionMode2.Shared;
        ActionFactoryKind privacyUnlockedDialogHandlerKind = ActionFactoryKind.Factory;
        ActionBinding privacyUnlockedDialogHandlerBinding = new ActionBinding<PrivacyUnlockedDialogHandler>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyUnlockedDialogHandler.class));
        Preconditions2.checkNotNullParameter(privacyUnlockedDialogHandlerFunction, "<set-?>");
        privacyUnlockedDialogHandlerBinding.factory = privacyUnlockedDialogHandlerFunction;
        Preconditions2.checkNotNullParameter(privacyUnlockedDialogHandlerKind, "<set-?>");
        privacyUnlockedDialogHandlerBinding.kind = privacyUnlockedDialogHandlerKind;
        builder.register(privacyUnlockedDialogHandlerBinding, new RegistrationOptions((byte) 0));
        // ConsentSettingUpdater is fifty-seventh, and four follow it.
        Function2<ScopeReceiver, DefinitionParameters, ConsentSettingUpdater> consentSettingUpdaterFunction = (Function2) ModelMapper52.INSTANCE;
        ActionMode2 consentSettingUpdaterMode = ActionMode2.Shared;
        ActionFactoryKind consentSettingUpdaterKind = ActionFactoryKind.Factory;
        ActionBinding consentSettingUpdaterBinding = new ActionBinding<ConsentSettingUpdater>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ConsentSettingUpdater.class));
        Preconditions2.checkNotNullParameter(consentSettingUpdaterFunction, "<set-?>");
        consentSettingUpdaterBinding.factory = consentSettingUpdaterFunction;
        Preconditions2.checkNotNullParameter(consentSettingUpdaterKind, "<set-?>");
        consentSettingUpdaterBinding.kind = consentSettingUpdaterKind;
        builder.register(consentSettingUpdaterBinding, new RegistrationOptions((byte) 0));
        // AppSettingsCheck is the last ModelMapper binding.
        Function2<ScopeReceiver, DefinitionParameters, AppSettingsCheck> appSettingsCheckFunction = (Function2) ModelMapper51.INSTANCE;
        ActionMode2 appSettingsCheckMode = ActionMode2.Shared;
        ActionFactoryKind appSettingsCheckKind = ActionFactoryKind.Factory;
        ActionBinding appSettingsCheckBinding = new ActionBinding<AppSettingsCheck>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AppSettingsCheck.class));
        Preconditions2.checkNotNullParameter(appSettingsCheckFunction, "<set-?>");
        appSettingsCheckBinding.factory = appSettingsCheckFunction;
        Preconditions2.checkNotNullParameter(appSettingsCheckKind, "<set-?>");
        appSettingsCheckBinding.kind = appSettingsCheckKind;
        builder.register(appSettingsCheckBinding, new RegistrationOptions((byte) 0));
        // The last three blocks use ProjectionSelectorOne, Three and Five, in that order.
        Function2<ScopeReceiver, DefinitionParameters, VpnConfigRepository> vpnConfigRepositoryFunction = (Function2) ProjectionSelectorOne.INSTANCE;
        ActionMode2 vpnConfigRepositoryMode = ActionMode2.Shared;
        ActionFactoryKind vpnConfigRepositoryKind = ActionFactoryKind.Factory;
        ActionBinding vpnConfigRepositoryBinding = new ActionBinding<VpnConfigRepository>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnConfigRepository.class));
        Preconditions2.checkNotNullParameter(vpnConfigRepositoryFunction, "<set-?>");
        vpnConfigRepositoryBinding.factory = vpnConfigRepositoryFunction;
        Preconditions2.checkNotNullParameter(vpnConfigRepositoryKind, "<set-?>");
        vpnConfigRepositoryBinding.kind = vpnConfigRepositoryKind;
        builder.register(vpnConfigRepositoryBinding, new RegistrationOptions((byte) 0));
        // PermissionChecker is sixtieth, and only ConfigFlagTask follows it.
        Function2<ScopeReceiver, DefinitionParameters, PermissionChecker> permissionCheckerFunction = (Function2) ProjectionSelectorThree.INSTANCE;
        ActionMode2 permissionCheckerMode = ActionMode2.Shared;
        ActionFactoryKind permissionCheckerKind = ActionFactoryKind.Factory;
        ActionBinding permissionCheckerBinding = new ActionBinding<PermissionChecker>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PermissionChecker.class));
        Preconditions2.checkNotNullParameter(permissionCheckerFunction, "<set-?>");
        permissionCheckerBinding.factory = permissionCheckerFunction;
        Preconditions2.checkNotNullParameter(permissionCheckerKind, "<set-?>");
        permissionCheckerBinding.kind = permissionCheckerKind;
        builder.register(permissionCheckerBinding, new RegistrationOptions((byte) 0));
        // Last registration. The method returns right after its register call, so a block added
        // after this one would be the 62nd binding.
        Function2<ScopeReceiver, DefinitionParameters, ConfigFlagTask> configFlagTaskFunction = (Function2) ProjectionSelectorFive.INSTANCE;
        ActionMode2 configFlagTaskMode = ActionMode2.Shared;
        ActionFactoryKind configFlagTaskKind = ActionFactoryKind.Factory;
        ActionBinding configFlagTaskBinding = new ActionBinding<ConfigFlagTask>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ConfigFlagTask.class));
        Preconditions2.checkNotNullParameter(configFlagTaskFunction, "<set-?>");
        configFlagTaskBinding.factory = configFlagTaskFunction;
        Preconditions2.checkNotNullParameter(configFlagTaskKind, "<set-?>");
        configFlagTaskBinding.kind = configFlagTaskKind;
        builder.register(configFlagTaskBinding, new RegistrationOptions((byte) 0));
        // invoke must return an Object, so Unit.INSTANCE stands for "no result". All of the work
        // is done on the builder that was passed in.
        return Unit.INSTANCE;
    }

    /**
     * Package-private, so code outside app.core can only reach this class through INSTANCE.
     */
    SchemaRegistrar() {
        // The 1 passed up matches the single argument that invoke takes.
        super(1);
    }
}
