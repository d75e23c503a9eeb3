package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Registers fifteen bindings, each with a null qualifier. PermissionsViewModel is the only Single
 * binding; all others are Factory.
 */
final class MainModule extends Lambda implements Function1 {
    public static final MainModule INSTANCE = new MainModule();

    @Override
    public final Object invoke(Object o1) {
        Hooks.ActionAux qualifier;
        EligibilityBuilder builder = (EligibilityBuilder) o1;

        // A null builder throws here, before any binding is added.
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");

        // Every definition below is a raw-cast stateless INSTANCE, so the generic types are not
        // checked at runtime. A creator returning the wrong type fails only where its result is
        // cast.
        Function2<ScopeReceiver, DefinitionParameters, PermissionStateChecker> definition = (Function2) PermissionStateProvider.INSTANCE;
        // This one null qualifier is reused for every binding in this method.
        qualifier = (Hooks.ActionAux) null;

        ActionMode2 mode = ActionMode2.Default;
        ActionFactoryKind kind = ActionFactoryKind.Factory;
        ActionBinding d = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PermissionStateChecker.class));
        // For each binding, creator is set and then kind, each guarded against null, before the
        // binding reaches builder.add.
        Intrinsics.checkParameterIsNotNull(definition, "<set-?>");

        d.creator = definition;
        Intrinsics.checkParameterIsNotNull(kind, "<set-?>");
        d.kind = kind;
        // Every Factory binding here takes ActionOptions((byte) 0). Only the Single binding uses
        // the two-boolean constructor.
        ActionOptions options = new ActionOptions((byte) 0);
        builder.add(d, options);

        Function2<ScopeReceiver, DefinitionParameters, FinderPermissionChecker> definition2 = (Function2) FinderPermissionProvider.INSTANCE;

        ActionMode2 mode2 = ActionMode2.Default;
        ActionFactoryKind kind2 = ActionFactoryKind.Factory;
        ActionBinding d2 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(FinderPermissionChecker.class));
        Intrinsics.checkParameterIsNotNull(definition2, "<set-?>");

        d2.creator = definition2;
        Intrinsics.checkParameterIsNotNull(kind2, "<set-?>");
        d2.kind = kind2;
        ActionOptions options2 = new ActionOptions((byte) 0);
        builder.add(d2, options2);

        // SubUserChecker is also resolved by the PermissionStateChecker creator registered above.
        Function2<ScopeReceiver, DefinitionParameters, SubUserChecker> definition3 = (Function2) SubUserProvider.INSTANCE;

        ActionMode2 mode3 = ActionMode2.Default;
        ActionFactoryKind kind3 = ActionFactoryKind.Factory;
        ActionBinding d3 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SubUserChecker.class));
        Intrinsics.checkParameterIsNotNull(definition3, "<set-?>");

        d3.creator = definition3;
        Intrinsics.checkParameterIsNotNull(kind3, "<set-?>");
        d3.kind = kind3;
        ActionOptions options3 = new ActionOptions((byte) 0);
        builder.add(d3, options3);

        // ActivityStateObserver is resolved by the AppControlViewModel2 creator bound further
        // down.
        Function2<ScopeReceiver, DefinitionParameters, ActivityStateObserver> definition4 = (Function2) ActivityStateProvider.INSTANCE;

        ActionMode2 mode4 = ActionMode2.Default;
        ActionFactoryKind kind4 = ActionFactoryKind.Factory;
        ActionBinding d4 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ActivityStateObserver.class));
        Intrinsics.checkParameterIsNotNull(definition4, "<set-?>");

        d4.creator = definition4;
        Intrinsics.checkParameterIsNotNull(kind4, "<set-?>");
        d4.kind = kind4;
        ActionOptions options4 = new ActionOptions((byte) 0);
        builder.add(d4, options4);

        // DeviceAdminViewModel is resolved by the AppControlViewModel creator bound further down.
        Function2<ScopeReceiver, DefinitionParameters, DeviceAdminViewModel> definition5 = (Function2) DeviceAdminViewModelProvider.INSTANCE;

        ActionMode2 mode5 = ActionMode2.Default;
        ActionFactoryKind kind5 = ActionFactoryKind.Factory;
        ActionBinding d5 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(DeviceAdminViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition5, "<set-?>");

        d5.creator = definition5;
        Intrinsics.checkParameterIsNotNull(kind5, "<set-?>");
        d5.kind = kind5;
        ActionOptions options5 = new ActionOptions((byte) 0);
        builder.add(d5, options5);

        Function2<ScopeReceiver, DefinitionParameters, PermissionsViewModel> definition6 = (Function2) PermissionsViewModelProvider.INSTANCE;

        ActionMode2 mode6 = ActionMode2.Default;
        // This is the only Single kind in this module. Its creator resolves nine values, four of
        // which are bound here: AppControlViewModel2, AppControlViewModel, FinderPermissionChecker
        // and PermissionStateChecker.
        ActionFactoryKind kind6 = ActionFactoryKind.Single;
        ActionBinding d6 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PermissionsViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition6, "<set-?>");

        d6.creator = definition6;
        Intrinsics.checkParameterIsNotNull(kind6, "<set-?>");
        d6.kind = kind6;
        // The two-boolean options go only with this Single binding, matching the LaunchController
        // binding in CoreModule.
        ActionOptions options6 = new ActionOptions(false, false);
        builder.add(d6, options6);

        Function2<ScopeReceiver, DefinitionParameters, AppControlViewModel2> definition7 = (Function2) AppControlViewModel2Provider.INSTANCE;

        ActionMode2 mode7 = ActionMode2.Default;
        ActionFactoryKind kind7 = ActionFactoryKind.Factory;
        ActionBinding d7 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppControlViewModel2.class));
        Intrinsics.checkParameterIsNotNull(definition7, "<set-?>");

        d7.creator = definition7;
        Intrinsics.checkParameterIsNotNull(kind7, "<set-?>");
        d7.kind = kind7;
        ActionOptions options7 = new ActionOptions((byte) 0);
        builder.add(d7, options7);

        Function2<ScopeReceiver, DefinitionParameters, AppControlViewModel> definition8 = (Function2) AppControlViewModelProvider.INSTANCE;

        ActionMode2 mode8 = ActionMode2.Default;
        ActionFactoryKind kind8 = ActionFactoryKind.Factory;
        ActionBinding d8 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppControlViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition8, "<set-?>");

        d8.creator = definition8;
        Intrinsics.checkParameterIsNotNull(kind8, "<set-?>");
        d8.kind = kind8;
        ActionOptions options8 = new ActionOptions((byte) 0);
        builder.add(d8, options8);

        // UserProfileViewModel needs ProfileSelectionViewModel, which is bound next. Both
        // app-control view model creators resolve UserProfileViewModel.
        Function2<ScopeReceiver, DefinitionParameters, UserProfileViewModel> definition9 = (Function2) UserProfileViewModelProvider.INSTANCE;

        ActionMode2 mode9 = ActionMode2.Default;
        ActionFactoryKind kind9 = ActionFactoryKind.Factory;
        ActionBinding d9 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(UserProfileViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition9, "<set-?>");

        d9.creator = definition9;
        Intrinsics.checkParameterIsNotNull(kind9, "<set-?>");
        d9.kind = kind9;
        ActionOptions options9 = new ActionOptions((byte) 0);
        builder.add(d9, options9);

        // ProfileSelectionViewModel needs only SettingsStore2.
        Function2<ScopeReceiver, DefinitionParameters, ProfileSelectionViewModel> definition10 = (Function2) ProfileSelectionViewModelProvider.INSTANCE;

        ActionMode2 mode10 = ActionMode2.Default;
        ActionFactoryKind kind10 = ActionFactoryKind.Factory;
        ActionBinding d10 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ProfileSelectionViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition10, "<set-?>");

        d10.creator = definition10;
        Intrinsics.checkParameterIsNotNull(kind10, "<set-?>");
        d10.kind = kind10;
        ActionOptions options10 = new ActionOptions((byte) 0);
        builder.add(d10, options10);

        Function2<ScopeReceiver, DefinitionParameters, FeatureControlViewModel> definition11 = (Function2) FeatureControlViewModelProvider.INSTANCE;

        ActionMode2 mode11 = ActionMode2.Default;
        ActionFactoryKind kind11 = ActionFactoryKind.Factory;
        ActionBinding d11 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(FeatureControlViewModel.class));
        Intrinsics.checkParameterIsNotNull(definition11, "<set-?>");

        d11.creator = definition11;
        Intrinsics.checkParameterIsNotNull(kind11, "<set-?>");
        d11.kind = kind11;
        ActionOptions options11 = new ActionOptions((byte) 0);
        builder.add(d11, options11);

        Function2<ScopeReceiver, DefinitionParameters, OpenDeviceAdminPermissionAction> definition12 = (Function2) OpenDeviceAdminPermissionActionProvider.INSTANCE;

        ActionMode2 mode12 = ActionMode2.Default;
        ActionFactoryKind kind12 = ActionFactoryKind.Factory;
        ActionBinding d12 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(OpenDeviceAdminPermissionAction.class));
        Intrinsics.checkParameterIsNotNull(definition12, "<set-?>");

        d12.creator = definition12;
        Intrinsics.checkParameterIsNotNull(kind12, "<set-?>");
        d12.kind = kind12;
        ActionOptions options12 = new ActionOptions((byte) 0);
        builder.add(d12, options12);

        Function2<ScopeReceiver, DefinitionParameters, DeviceAdminPermissionAction> definition13 = (Function2) DeviceAdminPermissionActionProvider.INSTANCE;

        ActionMode2 mode13 = ActionMode2.Default;
        ActionFactoryKind kind13 = ActionFactoryKind.Factory;
        ActionBinding d13 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(DeviceAdminPermissionAction.class));
        Intrinsics.checkParameterIsNotNull(definition13, "<set-?>");

        d13.creator = definition13;
        Intrinsics.checkParameterIsNotNull(kind13, "<set-?>");
        d13.kind = kind13;
        ActionOptions options13 = new ActionOptions((byte) 0);
        builder.add(d13, options13);

        Function2<ScopeReceiver, DefinitionParameters, ActivityGuard> definition14 = (Function2) ActivityGuardProvider.INSTANCE;

        ActionMode2 mode14 = ActionMode2.Default;
        ActionFactoryKind kind14 = ActionFactoryKind.Factory;
        ActionBinding d14 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ActivityGuard.class));
        Intrinsics.checkParameterIsNotNull(definition14, "<set-?>");

        d14.creator = definition14;
        Intrinsics.checkParameterIsNotNull(kind14, "<set-?>");
        d14.kind = kind14;
        ActionOptions options14 = new ActionOptions((byte) 0);
        builder.add(d14, options14);

        Function2<ScopeReceiver, DefinitionParameters, PermissionAction> definition15 = (Function2) PermissionActionProvider.INSTANCE;

        ActionMode2 mode15 = ActionMode2.Default;
        ActionFactoryKind kind15 = ActionFactoryKind.Factory;
        ActionBinding d15 = new ActionBinding(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PermissionAction.class));
        Intrinsics.checkParameterIsNotNull(definition15, "<set-?>");

        d15.creator = definition15;
        Intrinsics.checkParameterIsNotNull(kind15, "<set-?>");
        d15.kind = kind15;
        ActionOptions options15 = new ActionOptions((byte) 0);
        builder.add(d15, options15);
        // The Unit return satisfies Function1; callers get no result.
        return Unit.INSTANCE;
    }

    MainModule() {
        // Arity 1, matching Function1.
        super(1);
    }
}
