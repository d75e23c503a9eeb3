/*
 * Registers fourteen bindings on a Koin Module when invoked with the module as receiver:
 * permission state and finder checkers, the sub-user checker, the activity observer and guard,
 * several view models, two device-admin actions and the permission-denied use case. Every binding
 * follows the same steps: pick the creator's INSTANCE, build an unqualified BeanDefinition for the
 * produced class, assign its definition and kind, then declare it with Options whose flags are
 * off. Only PermissionsViewModel is a Single; the rest are Factory, so each lookup reruns the
 * creator and builds a new object. Dependencies are pulled at lookup time through Scope.get, not
 * while the module is declared.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

final class MainModule extends Lambda implements Function1 {
    public static final MainModule INSTANCE = new MainModule();

    @Override
    public final Object invoke(Object o1) {
        Qualifier qualifier;
        Module builder = (Module) o1;

        Intrinsics.checkParameterIsNotNull(builder, "$receiver");

        // PermissionStateChecker depends on SubUserChecker, which is registered two steps below;
        // this works because Koin resolves dependencies only when an instance is requested, not
        // while this module is being declared.
        Function2<Scope, DefinitionParameters, PermissionStateChecker> definition = (Function2) PermissionStateProvider.INSTANCE;
        qualifier = (Qualifier) null;

        DefinitionFactory mode = DefinitionFactory.INSTANCE;
        // Factory kind: each lookup of PermissionStateChecker calls PermissionStateProvider again
        // and returns a new checker.
        Kind kind = Kind.Factory;
        // Both leading nulls leave the definition unqualified, so it matches lookups that, like
        // every provider in this package, pass a null qualifier.
        BeanDefinition d = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PermissionStateChecker.class));
        Intrinsics.checkParameterIsNotNull(definition, "<set-?>");

        // The definition and kind are assigned before declareDefinition so the module stores a
        // complete definition; the null checks mirror Kotlin property setters and throw if either
        // value is null.
        d.definition = definition;
        Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
        d.kind = kind;
        Options options = new Options();
        // Options() leaves creation at start and override off, so this binding is built lazily and
        // a second unqualified declaration of the same class may not replace it.
        builder.declareDefinition(d, options);

        // FinderPermissionChecker is built fresh per lookup; because PermissionsViewModel is a
        // Single, it triggers this creator only on its own first creation.
        Function2<Scope, DefinitionParameters, FinderPermissionChecker> definition2 = (Function2) FinderPermissionProvider.INSTANCE;

        DefinitionFactory mode2 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Factory;
        BeanDefinition d2 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(FinderPermissionChecker.class));
        Intrinsics.checkParameterIsNotNull(definition2, "<set-?>");

        d2.definition = definition2;
        Intrinsics.checkParameterIsNotNull(kind2, "<set-?>");
        d2.kind = kind2;
        Options options2 = new Options();
        builder.declareDefinition(d2, options2);

        // SubUserChecker is resolved from inside PermissionStateProvider, so each new
        // PermissionStateChecker also gets a new SubUserChecker.
        Function2<Scope, DefinitionParameters, SubUserChecker> definition3 = (Function2) SubUserProvider.INSTANCE;

        DefinitionFactory mode3 = DefinitionFactory.INSTANCE;
        Kind kind3 = Kind.Factory;
        BeanDefinition d3 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SubUserChecker.class));
        Intrinsics.checkParameterIsNotNull(definition3, "<set-?>");

        d3.definition = definition3;
        Intrinsics.checkParameterIsNotNull(kind3, "<set-?>");
        d3.kind = kind3;
        Options options3 = new Options();
        builder.declareDefinition(d3, options3);

        // ActivityStateObserver is a Factory, so AppControlViewModel2Provider receives a new
        // observer each time it runs.
        Function2<Scope, DefinitionParameters, ActivityStateObserver> definition4 = (Function2) ActivityStateProvider.INSTANCE;

        DefinitionFactory mode4 = DefinitionFactory.INSTANCE;
        Kind kind4 = Kind.Factory;
        BeanDefinition d4 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ActivityStateObserver.class));
        Intrinsics.checkParameterIsNotNull(definition4, "<set-?>");

        d4.definition = definition4;
        Intrinsics.checkParameterIsNotNull(kind4, "<set-?>");
        d4.kind = kind4;
        Options options4 = new Options();
        builder.declareDefinition(d4, options4);

        // DeviceAdminViewModel is a Factory; AppControlViewModelProvider gets a new one for every
        // AppControlViewModel it builds.
        Function2<Scope, DefinitionParameters, DeviceAdminViewModel> definition5 = (Function2) DeviceAdminViewModelProvider.INSTANCE;

        DefinitionFactory mode5 = DefinitionFactory.INSTANCE;
        Kind kind5 = Kind.Factory;
        BeanDefinition d5 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(DeviceAdminViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition5, "<set-?>");

        d5.definition = definition5;
        Intrinsics.checkParameterIsNotNull(kind5, "<set-?>");
        d5.kind = kind5;
        Options options5 = new Options();
        builder.declareDefinition(d5, options5);

        Function2<Scope, DefinitionParameters, PermissionsViewModel> definition6 = (Function2) PermissionsViewModelProvider.INSTANCE;

        DefinitionFactory mode6 = DefinitionFactory.INSTANCE;
        // PermissionsViewModel is the only Single in this module: the first lookup runs
        // PermissionsViewModelProvider, and later lookups return that same object together with
        // the Factory-built dependencies it captured at that time.
        Kind kind6 = Kind.Single;
        BeanDefinition d6 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PermissionsViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition6, "<set-?>");

        d6.definition = definition6;
        Intrinsics.checkParameterIsNotNull(kind6, "<set-?>");
        d6.kind = kind6;
        // The two explicit false flags give the same lazy, non-overriding behaviour as the
        // Options() used by the other bindings.
        Options options6 = new Options(false, false);
        builder.declareDefinition(d6, options6);

        Function2<Scope, DefinitionParameters, AppControlViewModel2> definition7 = (Function2) AppControlViewModel2Provider.INSTANCE;

        DefinitionFactory mode7 = DefinitionFactory.INSTANCE;
        Kind kind7 = Kind.Factory;
        BeanDefinition d7 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppControlViewModel2.class));
        Intrinsics.checkParameterIsNotNull(definition7, "<set-?>");

        d7.definition = definition7;
        Intrinsics.checkParameterIsNotNull(kind7, "<set-?>");
        d7.kind = kind7;
        Options options7 = new Options();
        builder.declareDefinition(d7, options7);

        Function2<Scope, DefinitionParameters, AppControlViewModel> definition8 = (Function2) AppControlViewModelProvider.INSTANCE;

        DefinitionFactory mode8 = DefinitionFactory.INSTANCE;
        Kind kind8 = Kind.Factory;
        BeanDefinition d8 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppControlViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition8, "<set-?>");

        d8.definition = definition8;
        Intrinsics.checkParameterIsNotNull(kind8, "<set-?>");
        d8.kind = kind8;
        Options options8 = new Options();
        builder.declareDefinition(d8, options8);

        // Example chain from one lookup of AppControlViewModel2: AppControlViewModel2Provider asks
        // for an ActivityStateObserver and a UserProfileViewModel; this binding then creates a
        // UserProfileViewModel whose ProfileSelectionViewModel comes from the next binding, itself
        // built on SettingsStore2, so one request runs four creators registered here.
        Function2<Scope, DefinitionParameters, UserProfileViewModel> definition9 = (Function2) UserProfileViewModelProvider.INSTANCE;

        DefinitionFactory mode9 = DefinitionFactory.INSTANCE;
        Kind kind9 = Kind.Factory;
        BeanDefinition d9 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(UserProfileViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition9, "<set-?>");

        d9.definition = definition9;
        Intrinsics.checkParameterIsNotNull(kind9, "<set-?>");
        d9.kind = kind9;
        Options options9 = new Options();
        builder.declareDefinition(d9, options9);

        // ProfileSelectionViewModel is also a Factory, so one requested directly is a different
        // object from the one held inside any UserProfileViewModel.
        Function2<Scope, DefinitionParameters, ProfileSelectionViewModel> definition10 = (Function2) ProfileSelectionViewModelProvider.INSTANCE;

        DefinitionFactory mode10 = DefinitionFactory.INSTANCE;
        Kind kind10 = Kind.Factory;
        BeanDefinition d10 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ProfileSelectionViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition10, "<set-?>");

        d10.definition = definition10;
        Intrinsics.checkParameterIsNotNull(kind10, "<set-?>");
        d10.kind = kind10;
        Options options10 = new Options();
        builder.declareDefinition(d10, options10);

        Function2<Scope, DefinitionParameters, OpenDeviceAdminPermissionAction> definition12 = (Function2) OpenDeviceAdminPermissionActionProvider.INSTANCE;

        DefinitionFactory mode12 = DefinitionFactory.INSTANCE;
        Kind kind12 = Kind.Factory;
        BeanDefinition d12 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(OpenDeviceAdminPermissionAction.class));
        Intrinsics.checkParameterIsNotNull(definition12, "<set-?>");

        d12.definition = definition12;
        Intrinsics.checkParameterIsNotNull(kind12, "<set-?>");
        d12.kind = kind12;
        Options options12 = new Options();
        builder.declareDefinition(d12, options12);

        // DeviceAdminPermissionAction and OpenDeviceAdminPermissionAction are separate bindings
        // for separate classes; both take ActivityMonitor, but only this one also takes
        // FeatureController and SettingsStore2.
        Function2<Scope, DefinitionParameters, DeviceAdminPermissionAction> definition13 = (Function2) DeviceAdminPermissionActionProvider.INSTANCE;

        DefinitionFactory mode13 = DefinitionFactory.INSTANCE;
        Kind kind13 = Kind.Factory;
        BeanDefinition d13 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(DeviceAdminPermissionAction.class));
        Intrinsics.checkParameterIsNotNull(definition13, "<set-?>");

        d13.definition = definition13;
        Intrinsics.checkParameterIsNotNull(kind13, "<set-?>");
        d13.kind = kind13;
        Options options13 = new Options();
        builder.declareDefinition(d13, options13);

        // ActivityGuard wraps the scope's ActivityMonitor, and a new guard is built per lookup.
        Function2<Scope, DefinitionParameters, ActivityGuard> definition14 = (Function2) ActivityGuardProvider.INSTANCE;

        DefinitionFactory mode14 = DefinitionFactory.INSTANCE;
        Kind kind14 = Kind.Factory;
        BeanDefinition d14 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ActivityGuard.class));
        Intrinsics.checkParameterIsNotNull(definition14, "<set-?>");

        d14.definition = definition14;
        Intrinsics.checkParameterIsNotNull(kind14, "<set-?>");
        d14.kind = kind14;
        Options options14 = new Options();
        builder.declareDefinition(d14, options14);

        // The binding is keyed by SetPermissionDeniedUseCase, not by the creator's class, so
        // lookups must ask for SetPermissionDeniedUseCase.
        Function2<Scope, DefinitionParameters, SetPermissionDeniedUseCase> definition15 = (Function2) PermissionActionProvider.INSTANCE;

        DefinitionFactory mode15 = DefinitionFactory.INSTANCE;
        Kind kind15 = Kind.Factory;
        BeanDefinition d15 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SetPermissionDeniedUseCase.class));
        Intrinsics.checkParameterIsNotNull(definition15, "<set-?>");

        d15.definition = definition15;
        Intrinsics.checkParameterIsNotNull(kind15, "<set-?>");
        d15.kind = kind15;
        Options options15 = new Options();
        builder.declareDefinition(d15, options15);
        // Unit is the required result of the module-building function; its only effect is the
        // declarations added to the module.
        return Unit.INSTANCE;
    }

    MainModule() {
        super(1);
    }
}
