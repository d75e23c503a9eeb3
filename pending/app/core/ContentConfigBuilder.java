package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Module body that registers 22 bindings on the given ModuleBuilder, one per target class. Each
 * block builds a binding with both listeners null, sets its creator and kind, then registers it. A
 * block copied without changing the target class registers that class a second time.
 */
final class ContentConfigBuilder extends Lambda implements Function1<PromotionEligibilityUseCase.ModuleBuilder, Unit> {

    /**
     * It holds no state, so this one shared instance serves every module build.
     */
    public static final ContentConfigBuilder INSTANCE = new ContentConfigBuilder();

    ContentConfigBuilder() {
        // The arity of 1 matches Function1, because invoke takes only the builder.
        super(1);
    }

    @Override
    public final Unit invoke(PromotionEligibilityUseCase.ModuleBuilder moduleBuilder) {
        // A null builder fails here, before any binding has been registered, so this cause never
        // leaves the module half-filled.
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 creator = ModuleDefinition4.INSTANCE;
        ActionMode mode = ActionMode.Default;
        ActionFactoryKind kind = ActionFactoryKind.Factory;
        ActionBinding binding = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(PendingEventsAction.class));
        // These checks mirror a non-null property setter. Creator and kind come from static
        // instances and enum constants, so they pass here.
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        // The creator is only stored on the binding. Nothing in this method calls it, so the
        // dependencies it asks for are looked up when it runs, not during registration.
        binding.creator = creator;
        Intrinsics.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        // Factory bindings are registered with the byte constructor of ActionOptions. Only the
        // Single binding further down uses the two-flag constructor.
        moduleBuilder.register(binding, new ActionOptions((byte) 0));
        Function2 creator2 = ModuleDefinition14.INSTANCE;
        ActionMode mode2 = ActionMode.Default;
        ActionFactoryKind kind2 = ActionFactoryKind.Factory;
        ActionBinding binding2 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ScanResultsDispatcher.class));
        Intrinsics.checkNotNullParameter(creator2, "<set-?>");
        binding2.creator = creator2;
        Intrinsics.checkNotNullParameter(kind2, "<set-?>");
        binding2.kind = kind2;
        moduleBuilder.register(binding2, new ActionOptions((byte) 0));
        Function2 creator3 = ModuleDefinition19.INSTANCE;
        ActionMode mode3 = ActionMode.Default;
        ActionFactoryKind kind3 = ActionFactoryKind.Factory;
        ActionBinding binding3 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(EventStore.class));
        Intrinsics.checkNotNullParameter(creator3, "<set-?>");
        binding3.creator = creator3;
        Intrinsics.checkNotNullParameter(kind3, "<set-?>");
        binding3.kind = kind3;
        moduleBuilder.register(binding3, new ActionOptions((byte) 0));
        Function2 creator4 = ModuleDefinition17.INSTANCE;
        ActionMode mode4 = ActionMode.Default;
        ActionFactoryKind kind4 = ActionFactoryKind.Factory;
        ActionBinding binding4 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(PrefsRegistry.class));
        Intrinsics.checkNotNullParameter(creator4, "<set-?>");
        binding4.creator = creator4;
        Intrinsics.checkNotNullParameter(kind4, "<set-?>");
        binding4.kind = kind4;
        moduleBuilder.register(binding4, new ActionOptions((byte) 0));
        Function2 creator5 = ModuleDefinition20.INSTANCE;
        ActionMode mode5 = ActionMode.Default;
        ActionFactoryKind kind5 = ActionFactoryKind.Factory;
        ActionBinding binding5 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ScanHistoryProvider.class));
        Intrinsics.checkNotNullParameter(creator5, "<set-?>");
        binding5.creator = creator5;
        Intrinsics.checkNotNullParameter(kind5, "<set-?>");
        binding5.kind = kind5;
        moduleBuilder.register(binding5, new ActionOptions((byte) 0));
        Function2 creator6 = ModuleDefinition18.INSTANCE;
        ActionMode mode6 = ActionMode.Default;
        ActionFactoryKind kind6 = ActionFactoryKind.Factory;
        ActionBinding binding6 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(AntivirusVersionUseCase.class));
        Intrinsics.checkNotNullParameter(creator6, "<set-?>");
        binding6.creator = creator6;
        Intrinsics.checkNotNullParameter(kind6, "<set-?>");
        binding6.kind = kind6;
        moduleBuilder.register(binding6, new ActionOptions((byte) 0));
        Function2 creator7 = ModuleDefinition16.INSTANCE;
        ActionMode mode7 = ActionMode.Default;
        ActionFactoryKind kind7 = ActionFactoryKind.Factory;
        ActionBinding binding7 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(AntiVirusVersionAction.class));
        Intrinsics.checkNotNullParameter(creator7, "<set-?>");
        binding7.creator = creator7;
        Intrinsics.checkNotNullParameter(kind7, "<set-?>");
        binding7.kind = kind7;
        moduleBuilder.register(binding7, new ActionOptions((byte) 0));
        Function2 creator8 = ModuleDefinition22.INSTANCE;
        ActionMode mode8 = ActionMode.Default;
        ActionFactoryKind kind8 = ActionFactoryKind.Factory;
        ActionBinding binding8 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ConfigurationFlagUseCase.class));
        Intrinsics.checkNotNullParameter(creator8, "<set-?>");
        binding8.creator = creator8;
        Intrinsics.checkNotNullParameter(kind8, "<set-?>");
        binding8.kind = kind8;
        moduleBuilder.register(binding8, new ActionOptions((byte) 0));
        Function2 creator9 = ModuleDefinition25.INSTANCE;
        ActionMode mode9 = ActionMode.Default;
        ActionFactoryKind kind9 = ActionFactoryKind.Factory;
        ActionBinding binding9 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ObserveAvActiveUseCase.class));
        Intrinsics.checkNotNullParameter(creator9, "<set-?>");
        binding9.creator = creator9;
        Intrinsics.checkNotNullParameter(kind9, "<set-?>");
        binding9.kind = kind9;
        moduleBuilder.register(binding9, new ActionOptions((byte) 0));
        Function2 creator10 = ModuleDefinition5.INSTANCE;
        ActionMode mode10 = ActionMode.Default;
        ActionFactoryKind kind10 = ActionFactoryKind.Factory;
        ActionBinding binding10 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ObserveAvFeatureUiStateUseCase.class));
        Intrinsics.checkNotNullParameter(creator10, "<set-?>");
        binding10.creator = creator10;
        Intrinsics.checkNotNullParameter(kind10, "<set-?>");
        binding10.kind = kind10;
        moduleBuilder.register(binding10, new ActionOptions((byte) 0));
        Function2 creator11 = ModuleDefinition2.INSTANCE;
        ActionMode mode11 = ActionMode.Default;
        // ScanStatusPresenter is the only Single binding in this module. Every other binding here
        // is Factory.
        ActionFactoryKind kind11 = ActionFactoryKind.Single;
        ActionBinding binding11 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ScanStatusPresenter.class));
        Intrinsics.checkNotNullParameter(creator11, "<set-?>");
        binding11.creator = creator11;
        Intrinsics.checkNotNullParameter(kind11, "<set-?>");
        binding11.kind = kind11;
        // In the shown modules, Single is always paired with ActionOptions(false, false) and
        // Factory with the byte constructor. When the kind changes, change the options constructor
        // with it.
        moduleBuilder.register(binding11, new ActionOptions(false, false));
        Function2 creator12 = ModuleDefinition3.INSTANCE;
        ActionMode mode12 = ActionMode.Default;
        ActionFactoryKind kind12 = ActionFactoryKind.Factory;
        ActionBinding binding12 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ScanNotifier.class));
        Intrinsics.checkNotNullParameter(creator12, "<set-?>");
        binding12.creator = creator12;
        Intrinsics.checkNotNullParameter(kind12, "<set-?>");
        binding12.kind = kind12;
        moduleBuilder.register(binding12, new ActionOptions((byte) 0));
        Function2 creator13 = ModuleDefinition1.INSTANCE;
        ActionMode mode13 = ActionMode.Default;
        ActionFactoryKind kind13 = ActionFactoryKind.Factory;
        ActionBinding binding13 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ScanController.class));
        Intrinsics.checkNotNullParameter(creator13, "<set-?>");
        binding13.creator = creator13;
        Intrinsics.checkNotNullParameter(kind13, "<set-?>");
        binding13.kind = kind13;
        moduleBuilder.register(binding13, new ActionOptions((byte) 0));
        Function2 creator14 = ModuleDefinition8.INSTANCE;
        ActionMode mode14 = ActionMode.Default;
        ActionFactoryKind kind14 = ActionFactoryKind.Factory;
        ActionBinding binding14 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(RemoveInfectedFilesUseCase.class));
        Intrinsics.checkNotNullParameter(creator14, "<set-?>");
        binding14.creator = creator14;
        Intrinsics.checkNotNullParameter(kind14, "<set-?>");
        binding14.kind = kind14;
        moduleBuilder.register(binding14, new ActionOptions((byte) 0));
        Function2 creator15 = ModuleDefinition10.INSTANCE;
        ActionMode mode15 = ActionMode.Default;
        ActionFactoryKind kind15 = ActionFactoryKind.Factory;
        ActionBinding binding15 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(RequestDeletePermissionUseCase.class));
        Intrinsics.checkNotNullParameter(creator15, "<set-?>");
        binding15.creator = creator15;
        Intrinsics.checkNotNullParameter(kind15, "<set-?>");
        binding15.kind = kind15;
        moduleBuilder.register(binding15, new ActionOptions((byte) 0));
        Function2 creator16 = ModuleDefinition7.INSTANCE;
        ActionMode mode16 = ActionMode.Default;
        ActionFactoryKind kind16 = ActionFactoryKind.Factory;
        ActionBinding binding16 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(NetworkScanTask.class));
        Intrinsics.checkNotNullParameter(creator16, "<set-?>");
        binding16.creator = creator16;
        Intrinsics.checkNotNullParameter(kind16, "<set-?>");
        binding16.kind = kind16;
        moduleBuilder.register(binding16, new ActionOptions((byte) 0));
        // This creator is ContentEntryWriter, which builds the use case from ScanStore. Every
        // other creator in this method is a ModuleDefinition class.
        Function2 creator17 = ContentEntryWriter.INSTANCE;
        ActionMode mode17 = ActionMode.Default;
        ActionFactoryKind kind17 = ActionFactoryKind.Factory;
        ActionBinding binding17 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(SetAvDataUsageUseCase.class));
        Intrinsics.checkNotNullParameter(creator17, "<set-?>");
        binding17.creator = creator17;
        Intrinsics.checkNotNullParameter(kind17, "<set-?>");
        binding17.kind = kind17;
        moduleBuilder.register(binding17, new ActionOptions((byte) 0));
        Function2 creator18 = ModuleDefinition6.INSTANCE;
        ActionMode mode18 = ActionMode.Default;
        ActionFactoryKind kind18 = ActionFactoryKind.Factory;
        ActionBinding binding18 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(GetAvDataUsageUseCase.class));
        Intrinsics.checkNotNullParameter(creator18, "<set-?>");
        binding18.creator = creator18;
        Intrinsics.checkNotNullParameter(kind18, "<set-?>");
        binding18.kind = kind18;
        moduleBuilder.register(binding18, new ActionOptions((byte) 0));
        Function2 creator19 = ModuleDefinition13.INSTANCE;
        ActionMode mode19 = ActionMode.Default;
        ActionFactoryKind kind19 = ActionFactoryKind.Factory;
        ActionBinding binding19 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(AntiVirusScanner.class));
        Intrinsics.checkNotNullParameter(creator19, "<set-?>");
        binding19.creator = creator19;
        Intrinsics.checkNotNullParameter(kind19, "<set-?>");
        binding19.kind = kind19;
        moduleBuilder.register(binding19, new ActionOptions((byte) 0));
        Function2 creator20 = ModuleDefinition15.INSTANCE;
        ActionMode mode20 = ActionMode.Default;
        ActionFactoryKind kind20 = ActionFactoryKind.Factory;
        ActionBinding binding20 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ObserveAntiVirusEnabledUseCase.class));
        Intrinsics.checkNotNullParameter(creator20, "<set-?>");
        binding20.creator = creator20;
        Intrinsics.checkNotNullParameter(kind20, "<set-?>");
        binding20.kind = kind20;
        moduleBuilder.register(binding20, new ActionOptions((byte) 0));
        Function2 creator21 = ModuleDefinition11.INSTANCE;
        ActionMode mode21 = ActionMode.Default;
        ActionFactoryKind kind21 = ActionFactoryKind.Factory;
        ActionBinding binding21 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(SetAvActiveUseCase.class));
        Intrinsics.checkNotNullParameter(creator21, "<set-?>");
        binding21.creator = creator21;
        Intrinsics.checkNotNullParameter(kind21, "<set-?>");
        binding21.kind = kind21;
        moduleBuilder.register(binding21, new ActionOptions((byte) 0));
        Function2 creator22 = ModuleDefinition12.INSTANCE;
        ActionMode mode22 = ActionMode.Default;
        ActionFactoryKind kind22 = ActionFactoryKind.Factory;
        ActionBinding binding22 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ShouldAskScopedStoragePermissionUseCase.class));
        Intrinsics.checkNotNullParameter(creator22, "<set-?>");
        binding22.creator = creator22;
        Intrinsics.checkNotNullParameter(kind22, "<set-?>");
        binding22.kind = kind22;
        moduleBuilder.register(binding22, new ActionOptions((byte) 0));
        // The result carries nothing. The only effect of this method is the registrations made on
        // moduleBuilder.
        return Unit.INSTANCE;
    }
}
