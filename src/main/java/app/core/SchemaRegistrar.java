/*
 * Declares 54 Koin factory bindings on the Module passed in as the single argument, one for each
 * target class. Each binding pairs a class, turned into a KClass key, with a singleton Function2
 * that builds the instance from the resolving Scope and DefinitionParameters. Both qualifier slots
 * are null, so the class alone identifies each binding. Every binding gets Kind.Factory and its
 * own default Options, so Koin calls the function on each lookup and caches nothing. The functions
 * are only stored here and run later at lookup time, so the order of the blocks does not limit
 * which types a factory may resolve.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

// Registers one factory binding per dependency type with the given builder.
final class SchemaRegistrar extends Lambda implements Function1 {
    /**
     * Shared stateless instance: invoke keeps nothing between calls, so one object can serve every
     * caller. Each call declares all 54 classes again on whatever Module it receives, so invoking
     * it twice on the same Module offers every class key a second time.
     */
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    /**
     * Casts the argument to Module and runs 54 nine-step blocks on it, one per bound class, then
     * returns Unit to meet the Function1 contract. Nothing is rolled back, so an exception thrown
     * partway, such as a failed cast in block twenty, leaves the first nineteen bindings already
     * declared on the module.
     */
    @Override
    public final Object invoke(Object value) {
        // A null argument passes this cast, since Java allows casting null, and goes on to the
        // check below. Any non-Module object throws ClassCastException here, before any binding is
        // built.
        Module builder = (Module) value;
        // The '$receiver' label identifies the Module argument to the check. The check sits ahead
        // of every block, so it runs before the module is first written, whatever changes are made
        // to the blocks below.
        Preconditions2.checkNotNullParameter(builder, "$receiver");
        // Every block below repeats this pattern. A singleton function is raw-cast to Function2, a
        // BeanDefinition keyed by the class is built, its function and kind are set, and the
        // definition is declared. Here ModelMapper3.INSTANCE builds CrashReportSender. If that
        // object does not implement Function2, the cast throws on this line. Because generics are
        // erased, a function that returns some other type is not caught here and only fails where
        // a caller uses the result.
        Function2<Scope, DefinitionParameters, CrashReportSender> crashReportSenderFunction = (Function2) ModelMapper3.INSTANCE;
        // This single null is passed as both Qualifier arguments of every BeanDefinition in the
        // method, so no binding carries a name and each is found by its class alone. Giving one
        // block its own qualifier is what would let two bindings share a class.
        Qualifier actionAux = (Qualifier) null;
        DefinitionFactory crashReportSenderMode = DefinitionFactory.INSTANCE;
        // Kind.Factory makes Koin call the definition function on every request. Two get calls for
        // CrashReportSender therefore run ModelMapper3.INSTANCE twice and yield two distinct
        // objects, whereas Kind.Single would hand back the first one for the container's lifetime.
        Kind crashReportSenderKind = Kind.Factory;
        // getOrCreateKotlinClass turns the Java class into the KClass that Koin uses as the
        // primary type of the binding. No secondary types are bound, so a request for a supertype
        // or interface of CrashReportSender does not match this key.
        BeanDefinition crashReportSenderBinding = new BeanDefinition<CrashReportSender>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(CrashReportSender.class));
        // '<set-?>' is the parameter name Kotlin gives a property setter. The check is paired with
        // the write to definition that follows, and the same pairing is repeated for kind and in
        // every later block.
        Preconditions2.checkNotNullParameter(crashReportSenderFunction, "<set-?>");
        // Koin invokes this function with the requesting Scope and any DefinitionParameters each
        // time CrashReportSender is resolved. The function is stored here and not called, so
        // nothing it does can fail during this method.
        crashReportSenderBinding.definition = crashReportSenderFunction;
        Preconditions2.checkNotNullParameter(crashReportSenderKind, "<set-?>");
        // The kind is set on the built definition and not passed to the constructor, so it has to
        // be in place before declareDefinition adds the definition to the module in its current
        // state.
        crashReportSenderBinding.kind = crashReportSenderKind;
        // Each block builds a fresh default Options, which leaves creation at start off and
        // override off. With override off, a second unqualified binding for the same class is
        // refused by Koin rather than replacing this one, which matters if a block is copied and
        // its class literal left unchanged.
        builder.declareDefinition(crashReportSenderBinding, new Options());
        // AccountFactoryG.INSTANCE builds PrivacyAction. Another Function2 reference can be
        // swapped in on this line alone, without touching the other eight lines, provided its
        // result really is a PrivacyAction, because the cast does not check the type argument.
        Function2<Scope, DefinitionParameters, PrivacyAction> privacyActionFunction = (Function2) AccountFactoryG.INSTANCE;
        DefinitionFactory privacyActionMode = DefinitionFactory.INSTANCE;
        Kind privacyActionKind = Kind.Factory;
        BeanDefinition privacyActionBinding = new BeanDefinition<PrivacyAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyAction.class));
        Preconditions2.checkNotNullParameter(privacyActionFunction, "<set-?>");
        privacyActionBinding.definition = privacyActionFunction;
        Preconditions2.checkNotNullParameter(privacyActionKind, "<set-?>");
        privacyActionBinding.kind = privacyActionKind;
        builder.declareDefinition(privacyActionBinding, new Options());
        // AccountFactoryN.INSTANCE builds TrackerListAction. Koin runs the function only when a
        // TrackerListAction is requested, and by then every block in this method has been
        // declared, so a dependency on a type declared further down still resolves.
        Function2<Scope, DefinitionParameters, TrackerListAction> trackerListActionFunction = (Function2) AccountFactoryN.INSTANCE;
        DefinitionFactory trackerListActionMode = DefinitionFactory.INSTANCE;
        Kind trackerListActionKind = Kind.Factory;
        BeanDefinition trackerListActionBinding = new BeanDefinition<TrackerListAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TrackerListAction.class));
        Preconditions2.checkNotNullParameter(trackerListActionFunction, "<set-?>");
        trackerListActionBinding.definition = trackerListActionFunction;
        Preconditions2.checkNotNullParameter(trackerListActionKind, "<set-?>");
        trackerListActionBinding.kind = trackerListActionKind;
        builder.declareDefinition(trackerListActionBinding, new Options());
        // ModelMapper31.INSTANCE builds PrivacyValue. Whatever other classes its function needs
        // are fetched through the Scope argument at call time, so none of them has to appear above
        // this block.
        Function2<Scope, DefinitionParameters, PrivacyValue> privacyValueFunction = (Function2) ModelMapper31.INSTANCE;
        DefinitionFactory privacyValueMode = DefinitionFactory.INSTANCE;
        Kind privacyValueKind = Kind.Factory;
        BeanDefinition privacyValueBinding = new BeanDefinition<PrivacyValue>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyValue.class));
        Preconditions2.checkNotNullParameter(privacyValueFunction, "<set-?>");
        privacyValueBinding.definition = privacyValueFunction;
        Preconditions2.checkNotNullParameter(privacyValueKind, "<set-?>");
        privacyValueBinding.kind = privacyValueKind;
        builder.declareDefinition(privacyValueBinding, new Options());
        // ProjectionSelectorTwo.INSTANCE builds GetTrackingDataUseCase. Because the binding is a
        // factory, two classes that both obtain it from Koin each receive their own
        // GetTrackingDataUseCase rather than a shared one.
        Function2<Scope, DefinitionParameters, GetTrackingDataUseCase> getTrackingDataUseCaseFunction = (Function2) ProjectionSelectorTwo.INSTANCE;
        DefinitionFactory getTrackingDataUseCaseMode = DefinitionFactory.INSTANCE;
        Kind getTrackingDataUseCaseKind = Kind.Factory;
        BeanDefinition getTrackingDataUseCaseBinding = new BeanDefinition<GetTrackingDataUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(GetTrackingDataUseCase.class));
        Preconditions2.checkNotNullParameter(getTrackingDataUseCaseFunction, "<set-?>");
        getTrackingDataUseCaseBinding.definition = getTrackingDataUseCaseFunction;
        Preconditions2.checkNotNullParameter(getTrackingDataUseCaseKind, "<set-?>");
        getTrackingDataUseCaseBinding.kind = getTrackingDataUseCaseKind;
        builder.declareDefinition(getTrackingDataUseCaseBinding, new Options());
        // ProjectionSelectorSeven.INSTANCE builds CrashReportDir. This is a separate key from
        // CrashReportSender above; both are unqualified, so each class may be declared only once
        // in this method.
        Function2<Scope, DefinitionParameters, CrashReportDir> crashReportDirFunction = (Function2) ProjectionSelectorSeven.INSTANCE;
        DefinitionFactory crashReportDirMode = DefinitionFactory.INSTANCE;
        Kind crashReportDirKind = Kind.Factory;
        BeanDefinition crashReportDirBinding = new BeanDefinition<CrashReportDir>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(CrashReportDir.class));
        Preconditions2.checkNotNullParameter(crashReportDirFunction, "<set-?>");
        crashReportDirBinding.definition = crashReportDirFunction;
        Preconditions2.checkNotNullParameter(crashReportDirKind, "<set-?>");
        crashReportDirBinding.kind = crashReportDirKind;
        builder.declareDefinition(crashReportDirBinding, new Options());
        // ProjectionSelectorEight.INSTANCE builds PrivacyFlagUseCase. Removing this block does not
        // fail here; the failure moves to the first lookup of PrivacyFlagUseCase, including
        // lookups made from inside other factories.
        Function2<Scope, DefinitionParameters, PrivacyFlagUseCase> privacyFlagUseCaseFunction = (Function2) ProjectionSelectorEight.INSTANCE;
        DefinitionFactory privacyFlagUseCaseMode = DefinitionFactory.INSTANCE;
        Kind privacyFlagUseCaseKind = Kind.Factory;
        BeanDefinition privacyFlagUseCaseBinding = new BeanDefinition<PrivacyFlagUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyFlagUseCase.class));
        Preconditions2.checkNotNullParameter(privacyFlagUseCaseFunction, "<set-?>");
        privacyFlagUseCaseBinding.definition = privacyFlagUseCaseFunction;
        Preconditions2.checkNotNullParameter(privacyFlagUseCaseKind, "<set-?>");
        privacyFlagUseCaseBinding.kind = privacyFlagUseCaseKind;
        builder.declareDefinition(privacyFlagUseCaseBinding, new Options());
        // The appConfig locals belong to the IsPrivacyRequiredForUserProfileUseCase binding, which
        // ModelMapper4.INSTANCE builds. Koin registers the class passed to getOrCreateKotlinClass
        // two lines down, not anything implied by the local name, so read each block by its class
        // literal.
        Function2<Scope, DefinitionParameters, IsPrivacyRequiredForUserProfileUseCase> appConfigFunction = (Function2) ModelMapper4.INSTANCE;
        DefinitionFactory appConfigMode = DefinitionFactory.INSTANCE;
        Kind appConfigKind = Kind.Factory;
        BeanDefinition appConfigBinding = new BeanDefinition<IsPrivacyRequiredForUserProfileUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(IsPrivacyRequiredForUserProfileUseCase.class));
        Preconditions2.checkNotNullParameter(appConfigFunction, "<set-?>");
        appConfigBinding.definition = appConfigFunction;
        Preconditions2.checkNotNullParameter(appConfigKind, "<set-?>");
        appConfigBinding.kind = appConfigKind;
        builder.declareDefinition(appConfigBinding, new Options());
        // AccountFactoryA.INSTANCE builds PrivacyStateChecker. When editing a block, change the
        // generic argument and the getOrCreateKotlinClass literal together, because only the
        // literal sets the key while the generic argument is unchecked.
        Function2<Scope, DefinitionParameters, PrivacyStateChecker> privacyStateCheckerFunction = (Function2) AccountFactoryA.INSTANCE;
        DefinitionFactory privacyStateCheckerMode = DefinitionFactory.INSTANCE;
        Kind privacyStateCheckerKind = Kind.Factory;
        BeanDefinition privacyStateCheckerBinding = new BeanDefinition<PrivacyStateChecker>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyStateChecker.class));
        Preconditions2.checkNotNullParameter(privacyStateCheckerFunction, "<set-?>");
        privacyStateCheckerBinding.definition = privacyStateCheckerFunction;
        Preconditions2.checkNotNullParameter(privacyStateCheckerKind, "<set-?>");
        privacyStateCheckerBinding.kind = privacyStateCheckerKind;
        builder.declareDefinition(privacyStateCheckerBinding, new Options());
        // ModelMapper5.INSTANCE builds SettingsCheckUseCase. This is a different key from
        // AppSettingsCheck further down; a request for one never yields the other.
        Function2<Scope, DefinitionParameters, SettingsCheckUseCase> settingsCheckUseCaseFunction = (Function2) ModelMapper5.INSTANCE;
        DefinitionFactory settingsCheckUseCaseMode = DefinitionFactory.INSTANCE;
        Kind settingsCheckUseCaseKind = Kind.Factory;
        BeanDefinition settingsCheckUseCaseBinding = new BeanDefinition<SettingsCheckUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SettingsCheckUseCase.class));
        Preconditions2.checkNotNullParameter(settingsCheckUseCaseFunction, "<set-?>");
        settingsCheckUseCaseBinding.definition = settingsCheckUseCaseFunction;
        Preconditions2.checkNotNullParameter(settingsCheckUseCaseKind, "<set-?>");
        settingsCheckUseCaseBinding.kind = settingsCheckUseCaseKind;
        builder.declareDefinition(settingsCheckUseCaseBinding, new Options());
        // AccountFactoryB.INSTANCE builds LegacyFlagUseCase. Like every block here, it adds one
        // entry to the module and reads nothing back, so the blocks do not depend on one another
        // while this method runs.
        Function2<Scope, DefinitionParameters, LegacyFlagUseCase> legacyFlagUseCaseFunction = (Function2) AccountFactoryB.INSTANCE;
        DefinitionFactory legacyFlagUseCaseMode = DefinitionFactory.INSTANCE;
        Kind legacyFlagUseCaseKind = Kind.Factory;
        BeanDefinition legacyFlagUseCaseBinding = new BeanDefinition<LegacyFlagUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(LegacyFlagUseCase.class));
        Preconditions2.checkNotNullParameter(legacyFlagUseCaseFunction, "<set-?>");
        legacyFlagUseCaseBinding.definition = legacyFlagUseCaseFunction;
        Preconditions2.checkNotNullParameter(legacyFlagUseCaseKind, "<set-?>");
        legacyFlagUseCaseBinding.kind = legacyFlagUseCaseKind;
        builder.declareDefinition(legacyFlagUseCaseBinding, new Options());
        // ProjectionSelectorNine.INSTANCE builds PrivacyResultBuilder. A fresh
        // PrivacyResultBuilder comes back from each lookup, so state gathered in one builder never
        // carries over to the next caller.
        Function2<Scope, DefinitionParameters, PrivacyResultBuilder> privacyResultBuilderFunction = (Function2) ProjectionSelectorNine.INSTANCE;
        DefinitionFactory privacyResultBuilderMode = DefinitionFactory.INSTANCE;
        Kind privacyResultBuilderKind = Kind.Factory;
        BeanDefinition privacyResultBuilderBinding = new BeanDefinition<PrivacyResultBuilder>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyResultBuilder.class));
        Preconditions2.checkNotNullParameter(privacyResultBuilderFunction, "<set-?>");
        privacyResultBuilderBinding.definition = privacyResultBuilderFunction;
        Preconditions2.checkNotNullParameter(privacyResultBuilderKind, "<set-?>");
        privacyResultBuilderBinding.kind = privacyResultBuilderKind;
        builder.declareDefinition(privacyResultBuilderBinding, new Options());
        // ProjectionSelectorSix.INSTANCE builds ObservedStateController. An
        // ObservedStateController obtained in two places is two separate objects, so state held in
        // one is not seen through the other.
        Function2<Scope, DefinitionParameters, ObservedStateController> observedStateControllerFunction = (Function2) ProjectionSelectorSix.INSTANCE;
        DefinitionFactory observedStateControllerMode = DefinitionFactory.INSTANCE;
        Kind observedStateControllerKind = Kind.Factory;
        BeanDefinition observedStateControllerBinding = new BeanDefinition<ObservedStateController>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ObservedStateController.class));
        Preconditions2.checkNotNullParameter(observedStateControllerFunction, "<set-?>");
        observedStateControllerBinding.definition = observedStateControllerFunction;
        Preconditions2.checkNotNullParameter(observedStateControllerKind, "<set-?>");
        observedStateControllerBinding.kind = observedStateControllerKind;
        builder.declareDefinition(observedStateControllerBinding, new Options());
        // ProjectionSelectorTen.INSTANCE builds ProtectionDialogPresenter. Koin keeps no reference
        // to factory results, so whoever requests a ProtectionDialogPresenter owns it and decides
        // its lifetime.
        Function2<Scope, DefinitionParameters, ProtectionDialogPresenter> protectionDialogPresenterFunction = (Function2) ProjectionSelectorTen.INSTANCE;
        DefinitionFactory protectionDialogPresenterMode = DefinitionFactory.INSTANCE;
        Kind protectionDialogPresenterKind = Kind.Factory;
        BeanDefinition protectionDialogPresenterBinding = new BeanDefinition<ProtectionDialogPresenter>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ProtectionDialogPresenter.class));
        Preconditions2.checkNotNullParameter(protectionDialogPresenterFunction, "<set-?>");
        protectionDialogPresenterBinding.definition = protectionDialogPresenterFunction;
        Preconditions2.checkNotNullParameter(protectionDialogPresenterKind, "<set-?>");
        protectionDialogPresenterBinding.kind = protectionDialogPresenterKind;
        builder.declareDefinition(protectionDialogPresenterBinding, new Options());
        // ProjectionSelectorEleven.INSTANCE builds AppControlViewModel3. Koin matches the exact
        // class, so the trailing digit makes this a key separate from any similarly named class.
        Function2<Scope, DefinitionParameters, AppControlViewModel3> appControlViewModel3Function = (Function2) ProjectionSelectorEleven.INSTANCE;
        DefinitionFactory appControlViewModel3Mode = DefinitionFactory.INSTANCE;
        Kind appControlViewModel3Kind = Kind.Factory;
        BeanDefinition appControlViewModel3Binding = new BeanDefinition<AppControlViewModel3>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AppControlViewModel3.class));
        Preconditions2.checkNotNullParameter(appControlViewModel3Function, "<set-?>");
        appControlViewModel3Binding.definition = appControlViewModel3Function;
        Preconditions2.checkNotNullParameter(appControlViewModel3Kind, "<set-?>");
        appControlViewModel3Binding.kind = appControlViewModel3Kind;
        builder.declareDefinition(appControlViewModel3Binding, new Options());
        // The AccountFactory singletons from here on are not in letter order: C, D, F, H, E, J, I,
        // K, M, L.
        // VpnTrackingViewModel uses the same null actionAux as every other block.
        Function2<Scope, DefinitionParameters, VpnTrackingViewModel> vpnTrackingViewModelFunction = (Function2) AccountFactoryD.INSTANCE;
        DefinitionFactory vpnTrackingViewModelMode = DefinitionFactory.INSTANCE;
        Kind vpnTrackingViewModelKind = Kind.Factory;
        // The KClass for VpnTrackingViewModel, built by AccountFactoryD.INSTANCE, becomes the key.
        // The qualifier passed beside it is the same variable shared by the earlier blocks, so the
        // key is the class alone.
        BeanDefinition vpnTrackingViewModelBinding = new BeanDefinition<VpnTrackingViewModel>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnTrackingViewModel.class));
        Preconditions2.checkNotNullParameter(vpnTrackingViewModelFunction, "<set-?>");
        vpnTrackingViewModelBinding.definition = vpnTrackingViewModelFunction;
        Preconditions2.checkNotNullParameter(vpnTrackingViewModelKind, "<set-?>");
        vpnTrackingViewModelBinding.kind = vpnTrackingViewModelKind;
        builder.declareDefinition(vpnTrackingViewModelBinding, new Options());
        // AccountFactoryF.INSTANCE builds SessionController. Every request gets a new
        // SessionController, so code that needs one shared session must keep the instance itself,
        // because this binding will not share it.
        Function2<Scope, DefinitionParameters, SessionController> sessionControllerFunction = (Function2) AccountFactoryF.INSTANCE;
        DefinitionFactory sessionControllerMode = DefinitionFactory.INSTANCE;
        Kind sessionControllerKind = Kind.Factory;
        BeanDefinition sessionControllerBinding = new BeanDefinition<SessionController>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SessionController.class));
        Preconditions2.checkNotNullParameter(sessionControllerFunction, "<set-?>");
        sessionControllerBinding.definition = sessionControllerFunction;
        Preconditions2.checkNotNullParameter(sessionControllerKind, "<set-?>");
        sessionControllerBinding.kind = sessionControllerKind;
        builder.declareDefinition(sessionControllerBinding, new Options());
        // AccountFactoryH.INSTANCE builds ConnectionPresenter. An exception inside that function
        // surfaces when a ConnectionPresenter is requested, not during this method, since the
        // function is only stored here.
        Function2<Scope, DefinitionParameters, ConnectionPresenter> connectionPresenterFunction = (Function2) AccountFactoryH.INSTANCE;
        DefinitionFactory connectionPresenterMode = DefinitionFactory.INSTANCE;
        Kind connectionPresenterKind = Kind.Factory;
        BeanDefinition connectionPresenterBinding = new BeanDefinition<ConnectionPresenter>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ConnectionPresenter.class));
        Preconditions2.checkNotNullParameter(connectionPresenterFunction, "<set-?>");
        connectionPresenterBinding.definition = connectionPresenterFunction;
        Preconditions2.checkNotNullParameter(connectionPresenterKind, "<set-?>");
        connectionPresenterBinding.kind = connectionPresenterKind;
        builder.declareDefinition(connectionPresenterBinding, new Options());
        // AccountFactoryE.INSTANCE builds TokenSource. It is keyed separately from TokenRefresher2
        // further down, and neither is bound to the other's class.
        Function2<Scope, DefinitionParameters, TokenSource> tokenSourceFunction = (Function2) AccountFactoryE.INSTANCE;
        DefinitionFactory tokenSourceMode = DefinitionFactory.INSTANCE;
        Kind tokenSourceKind = Kind.Factory;
        BeanDefinition tokenSourceBinding = new BeanDefinition<TokenSource>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TokenSource.class));
        Preconditions2.checkNotNullParameter(tokenSourceFunction, "<set-?>");
        tokenSourceBinding.definition = tokenSourceFunction;
        Preconditions2.checkNotNullParameter(tokenSourceKind, "<set-?>");
        tokenSourceBinding.kind = tokenSourceKind;
        builder.declareDefinition(tokenSourceBinding, new Options());
        // AccountFactoryJ.INSTANCE builds InstanceIdTask. InstanceIdDeleteUseCase is bound later
        // to a different function, so the two classes never share a builder or an instance.
        Function2<Scope, DefinitionParameters, InstanceIdTask> instanceIdTaskFunction = (Function2) AccountFactoryJ.INSTANCE;
        DefinitionFactory instanceIdTaskMode = DefinitionFactory.INSTANCE;
        Kind instanceIdTaskKind = Kind.Factory;
        BeanDefinition instanceIdTaskBinding = new BeanDefinition<InstanceIdTask>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(InstanceIdTask.class));
        Preconditions2.checkNotNullParameter(instanceIdTaskFunction, "<set-?>");
        instanceIdTaskBinding.definition = instanceIdTaskFunction;
        Preconditions2.checkNotNullParameter(instanceIdTaskKind, "<set-?>");
        instanceIdTaskBinding.kind = instanceIdTaskKind;
        builder.declareDefinition(instanceIdTaskBinding, new Options());
        // AccountFactoryI.INSTANCE builds PrivacyController2. As with every block, the cast on
        // this line is where a wrong provider object would first fail, before any BeanDefinition
        // for this class exists.
        Function2<Scope, DefinitionParameters, PrivacyController2> privacyController2Function = (Function2) AccountFactoryI.INSTANCE;
        DefinitionFactory privacyController2Mode = DefinitionFactory.INSTANCE;
        Kind privacyController2Kind = Kind.Factory;
        BeanDefinition privacyController2Binding = new BeanDefinition<PrivacyController2>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyController2.class));
        Preconditions2.checkNotNullParameter(privacyController2Function, "<set-?>");
        privacyController2Binding.definition = privacyController2Function;
        Preconditions2.checkNotNullParameter(privacyController2Kind, "<set-?>");
        privacyController2Binding.kind = privacyController2Kind;
        builder.declareDefinition(privacyController2Binding, new Options());
        // AccountFactoryK.INSTANCE builds VpnErrorPresenter. Any values a caller passes when
        // requesting it arrive through the DefinitionParameters argument of that function,
        // separately for each request.
        Function2<Scope, DefinitionParameters, VpnErrorPresenter> vpnErrorPresenterFunction = (Function2) AccountFactoryK.INSTANCE;
        DefinitionFactory vpnErrorPresenterMode = DefinitionFactory.INSTANCE;
        Kind vpnErrorPresenterKind = Kind.Factory;
        BeanDefinition vpnErrorPresenterBinding = new BeanDefinition<VpnErrorPresenter>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnErrorPresenter.class));
        Preconditions2.checkNotNullParameter(vpnErrorPresenterFunction, "<set-?>");
        vpnErrorPresenterBinding.definition = vpnErrorPresenterFunction;
        Preconditions2.checkNotNullParameter(vpnErrorPresenterKind, "<set-?>");
        vpnErrorPresenterBinding.kind = vpnErrorPresenterKind;
        builder.declareDefinition(vpnErrorPresenterBinding, new Options());
        // AccountFactoryM.INSTANCE builds TokenRefresher2. Its position after TokenSource is
        // irrelevant to resolution, since neither function runs until a lookup asks for it.
        Function2<Scope, DefinitionParameters, TokenRefresher2> tokenRefresher2Function = (Function2) AccountFactoryM.INSTANCE;
        DefinitionFactory tokenRefresher2Mode = DefinitionFactory.INSTANCE;
        Kind tokenRefresher2Kind = Kind.Factory;
        BeanDefinition tokenRefresher2Binding = new BeanDefinition<TokenRefresher2>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TokenRefresher2.class));
        Preconditions2.checkNotNullParameter(tokenRefresher2Function, "<set-?>");
        tokenRefresher2Binding.definition = tokenRefresher2Function;
        Preconditions2.checkNotNullParameter(tokenRefresher2Kind, "<set-?>");
        tokenRefresher2Binding.kind = tokenRefresher2Kind;
        builder.declareDefinition(tokenRefresher2Binding, new Options());
        // AccountFactoryL.INSTANCE builds SetBrowsingProtectionAction. This is the last
        // AccountFactory provider in the method; every block after it takes a ModelMapper or
        // ProjectionSelector singleton.
        Function2<Scope, DefinitionParameters, SetBrowsingProtectionAction> setBrowsingProtectionActionFunction = (Function2) AccountFactoryL.INSTANCE;
        DefinitionFactory setBrowsingProtectionActionMode = DefinitionFactory.INSTANCE;
        Kind setBrowsingProtectionActionKind = Kind.Factory;
        BeanDefinition setBrowsingProtectionActionBinding = new BeanDefinition<SetBrowsingProtectionAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SetBrowsingProtectionAction.class));
        Preconditions2.checkNotNullParameter(setBrowsingProtectionActionFunction, "<set-?>");
        setBrowsingProtectionActionBinding.definition = setBrowsingProtectionActionFunction;
        Preconditions2.checkNotNullParameter(setBrowsingProtectionActionKind, "<set-?>");
        setBrowsingProtectionActionBinding.kind = setBrowsingProtectionActionKind;
        builder.declareDefinition(setBrowsingProtectionActionBinding, new Options());
        // ModelMapper23.INSTANCE builds SetBrowsingProtectionHttpsModeAction, a key separate from
        // SetBrowsingProtectionAction just above, so the two can be requested independently.
        Function2<Scope, DefinitionParameters, SetBrowsingProtectionHttpsModeAction> setBrowsingProtectionHttpsModeActionFunction = (Function2) ModelMapper23.INSTANCE;
        DefinitionFactory setBrowsingProtectionHttpsModeActionMode = DefinitionFactory.INSTANCE;
        Kind setBrowsingProtectionHttpsModeActionKind = Kind.Factory;
        BeanDefinition setBrowsingProtectionHttpsModeActionBinding = new BeanDefinition<SetBrowsingProtectionHttpsModeAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SetBrowsingProtectionHttpsModeAction.class));
        Preconditions2.checkNotNullParameter(setBrowsingProtectionHttpsModeActionFunction, "<set-?>");
        setBrowsingProtectionHttpsModeActionBinding.definition = setBrowsingProtectionHttpsModeActionFunction;
        Preconditions2.checkNotNullParameter(setBrowsingProtectionHttpsModeActionKind, "<set-?>");
        setBrowsingProtectionHttpsModeActionBinding.kind = setBrowsingProtectionHttpsModeActionKind;
        builder.declareDefinition(setBrowsingProtectionHttpsModeActionBinding, new Options());
        // ModelMapper24.INSTANCE builds PrivacyKeyValidator. Each validation caller receives its
        // own PrivacyKeyValidator because the kind is Factory.
        Function2<Scope, DefinitionParameters, PrivacyKeyValidator> privacyKeyValidatorFunction = (Function2) ModelMapper24.INSTANCE;
        DefinitionFactory privacyKeyValidatorMode = DefinitionFactory.INSTANCE;
        Kind privacyKeyValidatorKind = Kind.Factory;
        BeanDefinition privacyKeyValidatorBinding = new BeanDefinition<PrivacyKeyValidator>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyKeyValidator.class));
        Preconditions2.checkNotNullParameter(privacyKeyValidatorFunction, "<set-?>");
        privacyKeyValidatorBinding.definition = privacyKeyValidatorFunction;
        Preconditions2.checkNotNullParameter(privacyKeyValidatorKind, "<set-?>");
        privacyKeyValidatorBinding.kind = privacyKeyValidatorKind;
        builder.declareDefinition(privacyKeyValidatorBinding, new Options());
        // ModelMapper22.INSTANCE builds PrivacyStateChangeRecorder. The numbers in provider names
        // do not follow the order of the blocks and play no part in registration; only the class
        // literal and the function reference matter.
        Function2<Scope, DefinitionParameters, PrivacyStateChangeRecorder> privacyStateChangeRecorderFunction = (Function2) ModelMapper22.INSTANCE;
        DefinitionFactory privacyStateChangeRecorderMode = DefinitionFactory.INSTANCE;
        Kind privacyStateChangeRecorderKind = Kind.Factory;
        BeanDefinition privacyStateChangeRecorderBinding = new BeanDefinition<PrivacyStateChangeRecorder>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyStateChangeRecorder.class));
        Preconditions2.checkNotNullParameter(privacyStateChangeRecorderFunction, "<set-?>");
        privacyStateChangeRecorderBinding.definition = privacyStateChangeRecorderFunction;
        Preconditions2.checkNotNullParameter(privacyStateChangeRecorderKind, "<set-?>");
        privacyStateChangeRecorderBinding.kind = privacyStateChangeRecorderKind;
        builder.declareDefinition(privacyStateChangeRecorderBinding, new Options());
        // ModelMapper30.INSTANCE builds SetTrackingProtectionUseCase, which is keyed apart from
        // SetTrackingProtectionHttpsModeUseCase in the next block.
        Function2<Scope, DefinitionParameters, SetTrackingProtectionUseCase> setTrackingProtectionUseCaseFunction = (Function2) ModelMapper30.INSTANCE;
        DefinitionFactory setTrackingProtectionUseCaseMode = DefinitionFactory.INSTANCE;
        Kind setTrackingProtectionUseCaseKind = Kind.Factory;
        BeanDefinition setTrackingProtectionUseCaseBinding = new BeanDefinition<SetTrackingProtectionUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SetTrackingProtectionUseCase.class));
        Preconditions2.checkNotNullParameter(setTrackingProtectionUseCaseFunction, "<set-?>");
        setTrackingProtectionUseCaseBinding.definition = setTrackingProtectionUseCaseFunction;
        Preconditions2.checkNotNullParameter(setTrackingProtectionUseCaseKind, "<set-?>");
        setTrackingProtectionUseCaseBinding.kind = setTrackingProtectionUseCaseKind;
        builder.declareDefinition(setTrackingProtectionUseCaseBinding, new Options());
        // ModelMapper28.INSTANCE builds SetTrackingProtectionHttpsModeUseCase. A copy of this
        // block with the class literal left unchanged would produce a second unqualified key for
        // the same class, which the default Options do not allow to override.
        Function2<Scope, DefinitionParameters, SetTrackingProtectionHttpsModeUseCase> setTrackingProtectionHttpsModeUseCaseFunction = (Function2) ModelMapper28.INSTANCE;
        DefinitionFactory setTrackingProtectionHttpsModeUseCaseMode = DefinitionFactory.INSTANCE;
        Kind setTrackingProtectionHttpsModeUseCaseKind = Kind.Factory;
        BeanDefinition setTrackingProtectionHttpsModeUseCaseBinding = new BeanDefinition<SetTrackingProtectionHttpsModeUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SetTrackingProtectionHttpsModeUseCase.class));
        Preconditions2.checkNotNullParameter(setTrackingProtectionHttpsModeUseCaseFunction, "<set-?>");
        setTrackingProtectionHttpsModeUseCaseBinding.definition = setTrackingProtectionHttpsModeUseCaseFunction;
        Preconditions2.checkNotNullParameter(setTrackingProtectionHttpsModeUseCaseKind, "<set-?>");
        setTrackingProtectionHttpsModeUseCaseBinding.kind = setTrackingProtectionHttpsModeUseCaseKind;
        builder.declareDefinition(setTrackingProtectionHttpsModeUseCaseBinding, new Options());
        // ModelMapper29.INSTANCE builds KeepAliveUseCase. Every lookup runs the function again, so
        // any setup it performs is repeated once per instance.
        Function2<Scope, DefinitionParameters, KeepAliveUseCase> keepAliveUseCaseFunction = (Function2) ModelMapper29.INSTANCE;
        DefinitionFactory keepAliveUseCaseMode = DefinitionFactory.INSTANCE;
        Kind keepAliveUseCaseKind = Kind.Factory;
        BeanDefinition keepAliveUseCaseBinding = new BeanDefinition<KeepAliveUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(KeepAliveUseCase.class));
        Preconditions2.checkNotNullParameter(keepAliveUseCaseFunction, "<set-?>");
        keepAliveUseCaseBinding.definition = keepAliveUseCaseFunction;
        Preconditions2.checkNotNullParameter(keepAliveUseCaseKind, "<set-?>");
        keepAliveUseCaseBinding.kind = keepAliveUseCaseKind;
        builder.declareDefinition(keepAliveUseCaseBinding, new Options());
        // ModelMapper27.INSTANCE builds InstanceIdDeleteUseCase, which is independent of the
        // InstanceIdTask binding above.
        Function2<Scope, DefinitionParameters, InstanceIdDeleteUseCase> instanceIdDeleteUseCaseFunction = (Function2) ModelMapper27.INSTANCE;
        DefinitionFactory instanceIdDeleteUseCaseMode = DefinitionFactory.INSTANCE;
        Kind instanceIdDeleteUseCaseKind = Kind.Factory;
        BeanDefinition instanceIdDeleteUseCaseBinding = new BeanDefinition<InstanceIdDeleteUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(InstanceIdDeleteUseCase.class));
        Preconditions2.checkNotNullParameter(instanceIdDeleteUseCaseFunction, "<set-?>");
        instanceIdDeleteUseCaseBinding.definition = instanceIdDeleteUseCaseFunction;
        Preconditions2.checkNotNullParameter(instanceIdDeleteUseCaseKind, "<set-?>");
        instanceIdDeleteUseCaseBinding.kind = instanceIdDeleteUseCaseKind;
        builder.declareDefinition(instanceIdDeleteUseCaseBinding, new Options());
        // ModelMapper35.INSTANCE builds StopProtectionLogUseCase. As with every binding here, it
        // is not created when the module loads; the first instance appears at the first request.
        Function2<Scope, DefinitionParameters, StopProtectionLogUseCase> stopProtectionLogUseCaseFunction = (Function2) ModelMapper35.INSTANCE;
        DefinitionFactory stopProtectionLogUseCaseMode = DefinitionFactory.INSTANCE;
        Kind stopProtectionLogUseCaseKind = Kind.Factory;
        BeanDefinition stopProtectionLogUseCaseBinding = new BeanDefinition<StopProtectionLogUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(StopProtectionLogUseCase.class));
        Preconditions2.checkNotNullParameter(stopProtectionLogUseCaseFunction, "<set-?>");
        stopProtectionLogUseCaseBinding.definition = stopProtectionLogUseCaseFunction;
        Preconditions2.checkNotNullParameter(stopProtectionLogUseCaseKind, "<set-?>");
        stopProtectionLogUseCaseBinding.kind = stopProtectionLogUseCaseKind;
        builder.declareDefinition(stopProtectionLogUseCaseBinding, new Options());
        // ModelMapper33.INSTANCE builds VpnParametersHandler. Since a new instance is built per
        // request, parameters supplied at lookup can differ from call to call without clashing.
        Function2<Scope, DefinitionParameters, VpnParametersHandler> vpnParametersHandlerFunction = (Function2) ModelMapper33.INSTANCE;
        DefinitionFactory vpnParametersHandlerMode = DefinitionFactory.INSTANCE;
        Kind vpnParametersHandlerKind = Kind.Factory;
        BeanDefinition vpnParametersHandlerBinding = new BeanDefinition<VpnParametersHandler>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnParametersHandler.class));
        Preconditions2.checkNotNullParameter(vpnParametersHandlerFunction, "<set-?>");
        vpnParametersHandlerBinding.definition = vpnParametersHandlerFunction;
        Preconditions2.checkNotNullParameter(vpnParametersHandlerKind, "<set-?>");
        vpnParametersHandlerBinding.kind = vpnParametersHandlerKind;
        builder.declareDefinition(vpnParametersHandlerBinding, new Options());
        // The cartRepository locals belong to the TogglePrivacyUseCase binding, which
        // ModelMapper34.INSTANCE builds; the class literal is what Koin keys on.
        Function2<Scope, DefinitionParameters, TogglePrivacyUseCase> cartRepositoryFunction = (Function2) ModelMapper34.INSTANCE;
        DefinitionFactory cartRepositoryMode = DefinitionFactory.INSTANCE;
        Kind cartRepositoryKind = Kind.Factory;
        BeanDefinition cartRepositoryBinding = new BeanDefinition<TogglePrivacyUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TogglePrivacyUseCase.class));
        Preconditions2.checkNotNullParameter(cartRepositoryFunction, "<set-?>");
        cartRepositoryBinding.definition = cartRepositoryFunction;
        Preconditions2.checkNotNullParameter(cartRepositoryKind, "<set-?>");
        cartRepositoryBinding.kind = cartRepositoryKind;
        builder.declareDefinition(cartRepositoryBinding, new Options());
        // ModelMapper32.INSTANCE builds VpnStatusViewModel, keyed separately from
        // VpnTrackingViewModel and PrivacyStatusViewModel.
        Function2<Scope, DefinitionParameters, VpnStatusViewModel> vpnStatusViewModelFunction = (Function2) ModelMapper32.INSTANCE;
        DefinitionFactory vpnStatusViewModelMode = DefinitionFactory.INSTANCE;
        Kind vpnStatusViewModelKind = Kind.Factory;
        BeanDefinition vpnStatusViewModelBinding = new BeanDefinition<VpnStatusViewModel>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnStatusViewModel.class));
        Preconditions2.checkNotNullParameter(vpnStatusViewModelFunction, "<set-?>");
        vpnStatusViewModelBinding.definition = vpnStatusViewModelFunction;
        Preconditions2.checkNotNullParameter(vpnStatusViewModelKind, "<set-?>");
        vpnStatusViewModelBinding.kind = vpnStatusViewModelKind;
        builder.declareDefinition(vpnStatusViewModelBinding, new Options());
        // ModelMapper37.INSTANCE builds PrivacyStatePresenter. PrivacyStateChecker and
        // PrivacyStateChangeRecorder are other keys bound to other functions.
        Function2<Scope, DefinitionParameters, PrivacyStatePresenter> privacyStatePresenterFunction = (Function2) ModelMapper37.INSTANCE;
        DefinitionFactory privacyStatePresenterMode = DefinitionFactory.INSTANCE;
        Kind privacyStatePresenterKind = Kind.Factory;
        BeanDefinition privacyStatePresenterBinding = new BeanDefinition<PrivacyStatePresenter>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyStatePresenter.class));
        Preconditions2.checkNotNullParameter(privacyStatePresenterFunction, "<set-?>");
        privacyStatePresenterBinding.definition = privacyStatePresenterFunction;
        Preconditions2.checkNotNullParameter(privacyStatePresenterKind, "<set-?>");
        privacyStatePresenterBinding.kind = privacyStatePresenterKind;
        builder.declareDefinition(privacyStatePresenterBinding, new Options());
        // ModelMapper36.INSTANCE builds PrivacyStatusViewModel. Two screens requesting it get two
        // distinct objects.
        Function2<Scope, DefinitionParameters, PrivacyStatusViewModel> privacyStatusViewModelFunction = (Function2) ModelMapper36.INSTANCE;
        DefinitionFactory privacyStatusViewModelMode = DefinitionFactory.INSTANCE;
        Kind privacyStatusViewModelKind = Kind.Factory;
        BeanDefinition privacyStatusViewModelBinding = new BeanDefinition<PrivacyStatusViewModel>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyStatusViewModel.class));
        Preconditions2.checkNotNullParameter(privacyStatusViewModelFunction, "<set-?>");
        privacyStatusViewModelBinding.definition = privacyStatusViewModelFunction;
        Preconditions2.checkNotNullParameter(privacyStatusViewModelKind, "<set-?>");
        privacyStatusViewModelBinding.kind = privacyStatusViewModelKind;
        builder.declareDefinition(privacyStatusViewModelBinding, new Options());
        // ModelMapper38.INSTANCE builds VpnProtectionTask. Each request yields a new task object,
        // and Koin keeps no reference to it afterwards.
        Function2<Scope, DefinitionParameters, VpnProtectionTask> vpnProtectionTaskFunction = (Function2) ModelMapper38.INSTANCE;
        DefinitionFactory vpnProtectionTaskMode = DefinitionFactory.INSTANCE;
        Kind vpnProtectionTaskKind = Kind.Factory;
        BeanDefinition vpnProtectionTaskBinding = new BeanDefinition<VpnProtectionTask>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnProtectionTask.class));
        Preconditions2.checkNotNullParameter(vpnProtectionTaskFunction, "<set-?>");
        vpnProtectionTaskBinding.definition = vpnProtectionTaskFunction;
        Preconditions2.checkNotNullParameter(vpnProtectionTaskKind, "<set-?>");
        vpnProtectionTaskBinding.kind = vpnProtectionTaskKind;
        builder.declareDefinition(vpnProtectionTaskBinding, new Options());
        // ModelMapper40.INSTANCE builds VpnUpsellAction. Swapping in a different provider here
        // changes only this class's instances; no other block refers to this local.
        Function2<Scope, DefinitionParameters, VpnUpsellAction> vpnUpsellActionFunction = (Function2) ModelMapper40.INSTANCE;
        DefinitionFactory vpnUpsellActionMode = DefinitionFactory.INSTANCE;
        Kind vpnUpsellActionKind = Kind.Factory;
        BeanDefinition vpnUpsellActionBinding = new BeanDefinition<VpnUpsellAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(VpnUpsellAction.class));
        Preconditions2.checkNotNullParameter(vpnUpsellActionFunction, "<set-?>");
        vpnUpsellActionBinding.definition = vpnUpsellActionFunction;
        Preconditions2.checkNotNullParameter(vpnUpsellActionKind, "<set-?>");
        vpnUpsellActionBinding.kind = vpnUpsellActionKind;
        builder.declareDefinition(vpnUpsellActionBinding, new Options());
        // ModelMapper39.INSTANCE builds PrivacyTextLoader. Errors raised while loading inside that
        // function appear at lookup time, not here.
        Function2<Scope, DefinitionParameters, PrivacyTextLoader> privacyTextLoaderFunction = (Function2) ModelMapper39.INSTANCE;
        DefinitionFactory privacyTextLoaderMode = DefinitionFactory.INSTANCE;
        Kind privacyTextLoaderKind = Kind.Factory;
        BeanDefinition privacyTextLoaderBinding = new BeanDefinition<PrivacyTextLoader>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyTextLoader.class));
        Preconditions2.checkNotNullParameter(privacyTextLoaderFunction, "<set-?>");
        privacyTextLoaderBinding.definition = privacyTextLoaderFunction;
        Preconditions2.checkNotNullParameter(privacyTextLoaderKind, "<set-?>");
        privacyTextLoaderBinding.kind = privacyTextLoaderKind;
        builder.declareDefinition(privacyTextLoaderBinding, new Options());
        // ModelMapper45.INSTANCE builds AuthTokenRequest, so each caller obtains its own request
        // object per lookup.
        Function2<Scope, DefinitionParameters, AuthTokenRequest> authTokenRequestFunction = (Function2) ModelMapper45.INSTANCE;
        DefinitionFactory authTokenRequestMode = DefinitionFactory.INSTANCE;
        Kind authTokenRequestKind = Kind.Factory;
        BeanDefinition authTokenRequestBinding = new BeanDefinition<AuthTokenRequest>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AuthTokenRequest.class));
        Preconditions2.checkNotNullParameter(authTokenRequestFunction, "<set-?>");
        authTokenRequestBinding.definition = authTokenRequestFunction;
        Preconditions2.checkNotNullParameter(authTokenRequestKind, "<set-?>");
        authTokenRequestBinding.kind = authTokenRequestKind;
        builder.declareDefinition(authTokenRequestBinding, new Options());
        // The registration locals belong to the ObserveTrackingProtectionHttpsModeUseCase binding,
        // which ModelMapper42.INSTANCE builds; read the block by its class literal, not by the
        // local name.
        Function2<Scope, DefinitionParameters, ObserveTrackingProtectionHttpsModeUseCase> registrationFunction = (Function2) ModelMapper42.INSTANCE;
        DefinitionFactory registrationMode = DefinitionFactory.INSTANCE;
        Kind registrationKind = Kind.Factory;
        BeanDefinition registrationBinding = new BeanDefinition<ObserveTrackingProtectionHttpsModeUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ObserveTrackingProtectionHttpsModeUseCase.class));
        Preconditions2.checkNotNullParameter(registrationFunction, "<set-?>");
        registrationBinding.definition = registrationFunction;
        Preconditions2.checkNotNullParameter(registrationKind, "<set-?>");
        registrationBinding.kind = registrationKind;
        builder.declareDefinition(registrationBinding, new Options());
        // ModelMapper44.INSTANCE builds TrustedWifiViewModel. Its related use cases, bound in the
        // next blocks, are reached through the Scope at call time if the function asks for them.
        Function2<Scope, DefinitionParameters, TrustedWifiViewModel> trustedWifiViewModelFunction = (Function2) ModelMapper44.INSTANCE;
        DefinitionFactory trustedWifiViewModelMode = DefinitionFactory.INSTANCE;
        Kind trustedWifiViewModelKind = Kind.Factory;
        BeanDefinition trustedWifiViewModelBinding = new BeanDefinition<TrustedWifiViewModel>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(TrustedWifiViewModel.class));
        Preconditions2.checkNotNullParameter(trustedWifiViewModelFunction, "<set-?>");
        trustedWifiViewModelBinding.definition = trustedWifiViewModelFunction;
        Preconditions2.checkNotNullParameter(trustedWifiViewModelKind, "<set-?>");
        trustedWifiViewModelBinding.kind = trustedWifiViewModelKind;
        builder.declareDefinition(trustedWifiViewModelBinding, new Options());
        // The bannerRepository locals belong to the GetTrustedWifiPermissionStateUseCase binding,
        // which ModelMapper43.INSTANCE builds.
        Function2<Scope, DefinitionParameters, GetTrustedWifiPermissionStateUseCase> bannerRepositoryFunction = (Function2) ModelMapper43.INSTANCE;
        DefinitionFactory bannerRepositoryMode = DefinitionFactory.INSTANCE;
        Kind bannerRepositoryKind = Kind.Factory;
        BeanDefinition bannerRepositoryBinding = new BeanDefinition<GetTrustedWifiPermissionStateUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(GetTrustedWifiPermissionStateUseCase.class));
        Preconditions2.checkNotNullParameter(bannerRepositoryFunction, "<set-?>");
        bannerRepositoryBinding.definition = bannerRepositoryFunction;
        Preconditions2.checkNotNullParameter(bannerRepositoryKind, "<set-?>");
        bannerRepositoryBinding.kind = bannerRepositoryKind;
        builder.declareDefinition(bannerRepositoryBinding, new Options());
        // ModelMapper48.INSTANCE builds ApiLevelCheck. The class alone is the key, so a second
        // check class needs its own block and literal.
        Function2<Scope, DefinitionParameters, ApiLevelCheck> apiLevelCheckFunction = (Function2) ModelMapper48.INSTANCE;
        DefinitionFactory apiLevelCheckMode = DefinitionFactory.INSTANCE;
        Kind apiLevelCheckKind = Kind.Factory;
        BeanDefinition apiLevelCheckBinding = new BeanDefinition<ApiLevelCheck>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ApiLevelCheck.class));
        Preconditions2.checkNotNullParameter(apiLevelCheckFunction, "<set-?>");
        apiLevelCheckBinding.definition = apiLevelCheckFunction;
        Preconditions2.checkNotNullParameter(apiLevelCheckKind, "<set-?>");
        apiLevelCheckBinding.kind = apiLevelCheckKind;
        builder.declareDefinition(apiLevelCheckBinding, new Options());
        // The trustedWifiPolicy locals belong to the SetTrustedWifisUseCase binding, which
        // ModelMapper46.INSTANCE builds.
        Function2<Scope, DefinitionParameters, SetTrustedWifisUseCase> trustedWifiPolicyFunction = (Function2) ModelMapper46.INSTANCE;
        DefinitionFactory trustedWifiPolicyMode = DefinitionFactory.INSTANCE;
        Kind trustedWifiPolicyKind = Kind.Factory;
        BeanDefinition trustedWifiPolicyBinding = new BeanDefinition<SetTrustedWifisUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SetTrustedWifisUseCase.class));
        Preconditions2.checkNotNullParameter(trustedWifiPolicyFunction, "<set-?>");
        trustedWifiPolicyBinding.definition = trustedWifiPolicyFunction;
        Preconditions2.checkNotNullParameter(trustedWifiPolicyKind, "<set-?>");
        trustedWifiPolicyBinding.kind = trustedWifiPolicyKind;
        builder.declareDefinition(trustedWifiPolicyBinding, new Options());
        // ModelMapper49.INSTANCE builds AnalyticsConsentUpdater, keyed apart from
        // ConsentSettingUpdater further down.
        Function2<Scope, DefinitionParameters, AnalyticsConsentUpdater> analyticsConsentUpdaterFunction = (Function2) ModelMapper49.INSTANCE;
        DefinitionFactory analyticsConsentUpdaterMode = DefinitionFactory.INSTANCE;
        Kind analyticsConsentUpdaterKind = Kind.Factory;
        BeanDefinition analyticsConsentUpdaterBinding = new BeanDefinition<AnalyticsConsentUpdater>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AnalyticsConsentUpdater.class));
        Preconditions2.checkNotNullParameter(analyticsConsentUpdaterFunction, "<set-?>");
        analyticsConsentUpdaterBinding.definition = analyticsConsentUpdaterFunction;
        Preconditions2.checkNotNullParameter(analyticsConsentUpdaterKind, "<set-?>");
        analyticsConsentUpdaterBinding.kind = analyticsConsentUpdaterKind;
        builder.declareDefinition(analyticsConsentUpdaterBinding, new Options());
        // ModelMapper47.INSTANCE builds ContextCheckAction. A fresh instance comes back for every
        // resolution.
        Function2<Scope, DefinitionParameters, ContextCheckAction> contextCheckActionFunction = (Function2) ModelMapper47.INSTANCE;
        DefinitionFactory contextCheckActionMode = DefinitionFactory.INSTANCE;
        Kind contextCheckActionKind = Kind.Factory;
        BeanDefinition contextCheckActionBinding = new BeanDefinition<ContextCheckAction>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ContextCheckAction.class));
        Preconditions2.checkNotNullParameter(contextCheckActionFunction, "<set-?>");
        contextCheckActionBinding.definition = contextCheckActionFunction;
        Preconditions2.checkNotNullParameter(contextCheckActionKind, "<set-?>");
        contextCheckActionBinding.kind = contextCheckActionKind;
        builder.declareDefinition(contextCheckActionBinding, new Options());
        // ModelMapper54.INSTANCE builds SubLicenseReceivedUseCase. Like the others, it relies only
        // on the cast on this line succeeding for registration to go through.
        Function2<Scope, DefinitionParameters, SubLicenseReceivedUseCase> subLicenseReceivedUseCaseFunction = (Function2) ModelMapper54.INSTANCE;
        DefinitionFactory subLicenseReceivedUseCaseMode = DefinitionFactory.INSTANCE;
        Kind subLicenseReceivedUseCaseKind = Kind.Factory;
        BeanDefinition subLicenseReceivedUseCaseBinding = new BeanDefinition<SubLicenseReceivedUseCase>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(SubLicenseReceivedUseCase.class));
        Preconditions2.checkNotNullParameter(subLicenseReceivedUseCaseFunction, "<set-?>");
        subLicenseReceivedUseCaseBinding.definition = subLicenseReceivedUseCaseFunction;
        Preconditions2.checkNotNullParameter(subLicenseReceivedUseCaseKind, "<set-?>");
        subLicenseReceivedUseCaseBinding.kind = subLicenseReceivedUseCaseKind;
        builder.declareDefinition(subLicenseReceivedUseCaseBinding, new Options());
        // ModelMapper53.INSTANCE builds PrivacyUnlockedDialogHandler. Each request returns a new
        // handler owned by the requester.
        Function2<Scope, DefinitionParameters, PrivacyUnlockedDialogHandler> privacyUnlockedDialogHandlerFunction = (Function2) ModelMapper53.INSTANCE;
        DefinitionFactory privacyUnlockedDialogHandlerMode = DefinitionFactory.INSTANCE;
        Kind privacyUnlockedDialogHandlerKind = Kind.Factory;
        BeanDefinition privacyUnlockedDialogHandlerBinding = new BeanDefinition<PrivacyUnlockedDialogHandler>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PrivacyUnlockedDialogHandler.class));
        Preconditions2.checkNotNullParameter(privacyUnlockedDialogHandlerFunction, "<set-?>");
        privacyUnlockedDialogHandlerBinding.definition = privacyUnlockedDialogHandlerFunction;
        Preconditions2.checkNotNullParameter(privacyUnlockedDialogHandlerKind, "<set-?>");
        privacyUnlockedDialogHandlerBinding.kind = privacyUnlockedDialogHandlerKind;
        builder.declareDefinition(privacyUnlockedDialogHandlerBinding, new Options());
        // ModelMapper52.INSTANCE builds ConsentSettingUpdater, which is independent of the
        // AnalyticsConsentUpdater binding.
        Function2<Scope, DefinitionParameters, ConsentSettingUpdater> consentSettingUpdaterFunction = (Function2) ModelMapper52.INSTANCE;
        DefinitionFactory consentSettingUpdaterMode = DefinitionFactory.INSTANCE;
        Kind consentSettingUpdaterKind = Kind.Factory;
        BeanDefinition consentSettingUpdaterBinding = new BeanDefinition<ConsentSettingUpdater>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ConsentSettingUpdater.class));
        Preconditions2.checkNotNullParameter(consentSettingUpdaterFunction, "<set-?>");
        consentSettingUpdaterBinding.definition = consentSettingUpdaterFunction;
        Preconditions2.checkNotNullParameter(consentSettingUpdaterKind, "<set-?>");
        consentSettingUpdaterBinding.kind = consentSettingUpdaterKind;
        builder.declareDefinition(consentSettingUpdaterBinding, new Options());
        // ModelMapper51.INSTANCE builds AppSettingsCheck, whose key is distinct from
        // SettingsCheckUseCase above.
        Function2<Scope, DefinitionParameters, AppSettingsCheck> appSettingsCheckFunction = (Function2) ModelMapper51.INSTANCE;
        DefinitionFactory appSettingsCheckMode = DefinitionFactory.INSTANCE;
        Kind appSettingsCheckKind = Kind.Factory;
        BeanDefinition appSettingsCheckBinding = new BeanDefinition<AppSettingsCheck>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AppSettingsCheck.class));
        Preconditions2.checkNotNullParameter(appSettingsCheckFunction, "<set-?>");
        appSettingsCheckBinding.definition = appSettingsCheckFunction;
        Preconditions2.checkNotNullParameter(appSettingsCheckKind, "<set-?>");
        appSettingsCheckBinding.kind = appSettingsCheckKind;
        builder.declareDefinition(appSettingsCheckBinding, new Options());
        // ProjectionSelectorThree.INSTANCE builds PermissionChecker. The last two blocks switch
        // back to ProjectionSelector providers, which changes nothing in how they are declared.
        Function2<Scope, DefinitionParameters, PermissionChecker> permissionCheckerFunction = (Function2) ProjectionSelectorThree.INSTANCE;
        DefinitionFactory permissionCheckerMode = DefinitionFactory.INSTANCE;
        Kind permissionCheckerKind = Kind.Factory;
        BeanDefinition permissionCheckerBinding = new BeanDefinition<PermissionChecker>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PermissionChecker.class));
        Preconditions2.checkNotNullParameter(permissionCheckerFunction, "<set-?>");
        permissionCheckerBinding.definition = permissionCheckerFunction;
        Preconditions2.checkNotNullParameter(permissionCheckerKind, "<set-?>");
        permissionCheckerBinding.kind = permissionCheckerKind;
        builder.declareDefinition(permissionCheckerBinding, new Options());
        // ProjectionSelectorFive.INSTANCE builds ConfigFlagTask in the final block. A new binding
        // belongs above the return below, in its own nine-line block with its own Options.
        Function2<Scope, DefinitionParameters, ConfigFlagTask> configFlagTaskFunction = (Function2) ProjectionSelectorFive.INSTANCE;
        DefinitionFactory configFlagTaskMode = DefinitionFactory.INSTANCE;
        Kind configFlagTaskKind = Kind.Factory;
        BeanDefinition configFlagTaskBinding = new BeanDefinition<ConfigFlagTask>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ConfigFlagTask.class));
        Preconditions2.checkNotNullParameter(configFlagTaskFunction, "<set-?>");
        configFlagTaskBinding.definition = configFlagTaskFunction;
        Preconditions2.checkNotNullParameter(configFlagTaskKind, "<set-?>");
        configFlagTaskBinding.kind = configFlagTaskKind;
        builder.declareDefinition(configFlagTaskBinding, new Options());
        // Unit is the required Function1 result. Callers get nothing back; the effect of the call
        // is the 54 definitions now held by the Module argument.
        return Unit.INSTANCE;
    }

    /**
     * The arity of 1 passed to the Lambda base matches invoke taking a single Module. The
     * constructor has package access, and INSTANCE is the one instance the class creates itself.
     */
    SchemaRegistrar() {
        super(1);
    }
}
