/*
 * Koin module body that declares sixteen bindings on the Module it receives, each pairing a target
 * class with a creator object. Every block follows the same steps: build a BeanDefinition keyed by
 * the class with both qualifier slots null, attach the creator and a Kind, then call
 * declareDefinition. Only ScanStatusPresenter is Single; the other fifteen are Factory, so each
 * lookup of those gets a fresh object. Creators are stored here, not run; they execute later, when
 * their type is requested.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;

final class ContentConfigBuilder extends Lambda<Unit> implements Function1<Module, Unit> {

    /**
     * The class has no fields, so sharing this one instance wherever the module body is needed
     * carries no state between uses.
     */
    public static final ContentConfigBuilder INSTANCE = new ContentConfigBuilder();

    ContentConfigBuilder() {
        // Arity 1 tells Kotlin's Lambda base class that this is a one-argument function, matching
        // Function1<Module, Unit>.
        super(1);
    }

    @Override
    public final Unit invoke(Module moduleBuilder) {
        // Fails fast if no Module is supplied, before any definition is built.
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 creator = ModuleDefinition4.INSTANCE;
        DefinitionFactory mode = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Factory;
        // The definition is keyed by the PendingEventsAction class with no qualifier, so lookups
        // must ask for that exact class without a qualifier to reach it.
        BeanDefinition binding = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(PendingEventsAction.class));
        // These "<set-?>" checks mirror Kotlin property setters: the creator and the kind must be
        // non-null before they are stored on the definition.
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        // Only the reference is stored; ModuleDefinition4 runs at resolution time. Because creator
        // is a raw Function2, nothing here checks that it actually returns a PendingEventsAction.
        binding.definition = creator;
        Intrinsics.checkNotNullParameter(kind, "<set-?>");
        // Factory kind means every request for PendingEventsAction calls the creator again and
        // returns a new object.
        binding.kind = kind;
        moduleBuilder.declareDefinition(binding, new Options());
        Function2 creator2 = ModuleDefinition14.INSTANCE;
        DefinitionFactory mode2 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Factory;
        // ScanResultsDispatcher follows the same Factory pattern, so no instance is cached between
        // requests.
        BeanDefinition binding2 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(ScanResultsDispatcher.class));
        Intrinsics.checkNotNullParameter(creator2, "<set-?>");
        binding2.definition = creator2;
        Intrinsics.checkNotNullParameter(kind2, "<set-?>");
        binding2.kind = kind2;
        moduleBuilder.declareDefinition(binding2, new Options());
        Function2 creator3 = ModuleDefinition19.INSTANCE;
        DefinitionFactory mode3 = DefinitionFactory.INSTANCE;
        Kind kind3 = Kind.Factory;
        // Each block declares its own numbered locals. The gaps in the numbering have no effect,
        // but a block copied into this method needs fresh names, because Java forbids redeclaring
        // a local in the same scope.
        BeanDefinition binding3 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(GetAntiVirusFileAccessPermissionUseCase.class));
        Intrinsics.checkNotNullParameter(creator3, "<set-?>");
        binding3.definition = creator3;
        Intrinsics.checkNotNullParameter(kind3, "<set-?>");
        binding3.kind = kind3;
        moduleBuilder.declareDefinition(binding3, new Options());
        Function2 creator5 = ModuleDefinition20.INSTANCE;
        DefinitionFactory mode5 = DefinitionFactory.INSTANCE;
        Kind kind5 = Kind.Factory;
        // ScanHistoryProvider is a Factory too, so any history it holds in fields is not shared
        // between the objects Koin hands out.
        BeanDefinition binding5 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(ScanHistoryProvider.class));
        Intrinsics.checkNotNullParameter(creator5, "<set-?>");
        binding5.definition = creator5;
        Intrinsics.checkNotNullParameter(kind5, "<set-?>");
        binding5.kind = kind5;
        moduleBuilder.declareDefinition(binding5, new Options());
        Function2 creator6 = ModuleDefinition18.INSTANCE;
        DefinitionFactory mode6 = DefinitionFactory.INSTANCE;
        Kind kind6 = Kind.Factory;
        // AntivirusVersionUseCase and the AntiVirusVersionAction below are separate keys. Asking
        // for one never returns the other.
        BeanDefinition binding6 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(AntivirusVersionUseCase.class));
        Intrinsics.checkNotNullParameter(creator6, "<set-?>");
        binding6.definition = creator6;
        Intrinsics.checkNotNullParameter(kind6, "<set-?>");
        binding6.kind = kind6;
        moduleBuilder.declareDefinition(binding6, new Options());
        Function2 creator7 = ModuleDefinition16.INSTANCE;
        DefinitionFactory mode7 = DefinitionFactory.INSTANCE;
        Kind kind7 = Kind.Factory;
        BeanDefinition binding7 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(AntiVirusVersionAction.class));
        Intrinsics.checkNotNullParameter(creator7, "<set-?>");
        binding7.definition = creator7;
        Intrinsics.checkNotNullParameter(kind7, "<set-?>");
        binding7.kind = kind7;
        moduleBuilder.declareDefinition(binding7, new Options());
        Function2 creator8 = ModuleDefinition22.INSTANCE;
        DefinitionFactory mode8 = DefinitionFactory.INSTANCE;
        Kind kind8 = Kind.Factory;
        // ConfigurationFlagUseCase is a Factory, so each consumer gets its own object rather than
        // a shared one.
        BeanDefinition binding8 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(ConfigurationFlagUseCase.class));
        Intrinsics.checkNotNullParameter(creator8, "<set-?>");
        binding8.definition = creator8;
        Intrinsics.checkNotNullParameter(kind8, "<set-?>");
        binding8.kind = kind8;
        moduleBuilder.declareDefinition(binding8, new Options());
        Function2 creator10 = ModuleDefinition5.INSTANCE;
        DefinitionFactory mode10 = DefinitionFactory.INSTANCE;
        Kind kind10 = Kind.Factory;
        // ObserveAvFeatureUiStateUseCase gets a new instance per lookup, built by
        // ModuleDefinition5.
        BeanDefinition binding10 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(ObserveAvFeatureUiStateUseCase.class));
        Intrinsics.checkNotNullParameter(creator10, "<set-?>");
        binding10.definition = creator10;
        Intrinsics.checkNotNullParameter(kind10, "<set-?>");
        binding10.kind = kind10;
        moduleBuilder.declareDefinition(binding10, new Options());
        Function2 creator11 = ModuleDefinition2.INSTANCE;
        DefinitionFactory mode11 = DefinitionFactory.INSTANCE;
        // This is the only Single in the module: Koin builds one ScanStatusPresenter on first
        // request and returns that same object afterwards, so any state it holds is shared by
        // every consumer.
        Kind kind11 = Kind.Single;
        BeanDefinition binding11 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(ScanStatusPresenter.class));
        Intrinsics.checkNotNullParameter(creator11, "<set-?>");
        binding11.definition = creator11;
        Intrinsics.checkNotNullParameter(kind11, "<set-?>");
        binding11.kind = kind11;
        // This is the only block that passes explicit Options flags, both false. In Koin these are
        // the eager-creation and override flags, so the presenter is still created lazily on first
        // use.
        moduleBuilder.declareDefinition(binding11, new Options(false, false));
        Function2 creator13 = ModuleDefinition1.INSTANCE;
        DefinitionFactory mode13 = DefinitionFactory.INSTANCE;
        Kind kind13 = Kind.Factory;
        // ScanController stays a Factory even though it is declared after the Single presenter.
        // Declaration order sets no build order, since creators run only when their type is looked
        // up.
        BeanDefinition binding13 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(ScanController.class));
        Intrinsics.checkNotNullParameter(creator13, "<set-?>");
        binding13.definition = creator13;
        Intrinsics.checkNotNullParameter(kind13, "<set-?>");
        binding13.kind = kind13;
        moduleBuilder.declareDefinition(binding13, new Options());
        Function2 creator14 = ModuleDefinition8.INSTANCE;
        DefinitionFactory mode14 = DefinitionFactory.INSTANCE;
        Kind kind14 = Kind.Factory;
        // RemoveInfectedFilesUseCase and the RequestDeletePermissionUseCase that follows are both
        // Factory bindings with unqualified keys.
        BeanDefinition binding14 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(RemoveInfectedFilesUseCase.class));
        Intrinsics.checkNotNullParameter(creator14, "<set-?>");
        binding14.definition = creator14;
        Intrinsics.checkNotNullParameter(kind14, "<set-?>");
        binding14.kind = kind14;
        moduleBuilder.declareDefinition(binding14, new Options());
        Function2 creator15 = ModuleDefinition10.INSTANCE;
        DefinitionFactory mode15 = DefinitionFactory.INSTANCE;
        Kind kind15 = Kind.Factory;
        BeanDefinition binding15 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(RequestDeletePermissionUseCase.class));
        Intrinsics.checkNotNullParameter(creator15, "<set-?>");
        binding15.definition = creator15;
        Intrinsics.checkNotNullParameter(kind15, "<set-?>");
        binding15.kind = kind15;
        moduleBuilder.declareDefinition(binding15, new Options());
        Function2 creator16 = ModuleDefinition7.INSTANCE;
        DefinitionFactory mode16 = DefinitionFactory.INSTANCE;
        Kind kind16 = Kind.Factory;
        // NetworkScanTask is a Factory, so each request yields a separate task object built by
        // ModuleDefinition7.
        BeanDefinition binding16 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(NetworkScanTask.class));
        Intrinsics.checkNotNullParameter(creator16, "<set-?>");
        binding16.definition = creator16;
        Intrinsics.checkNotNullParameter(kind16, "<set-?>");
        binding16.kind = kind16;
        moduleBuilder.declareDefinition(binding16, new Options());
        Function2 creator19 = ModuleDefinition13.INSTANCE;
        DefinitionFactory mode19 = DefinitionFactory.INSTANCE;
        Kind kind19 = Kind.Factory;
        // AntiVirusScanner is a Factory as well: consumers that need a shared scanner have to keep
        // the instance themselves.
        BeanDefinition binding19 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(AntiVirusScanner.class));
        Intrinsics.checkNotNullParameter(creator19, "<set-?>");
        binding19.definition = creator19;
        Intrinsics.checkNotNullParameter(kind19, "<set-?>");
        binding19.kind = kind19;
        moduleBuilder.declareDefinition(binding19, new Options());
        Function2 creator20 = ModuleDefinition15.INSTANCE;
        DefinitionFactory mode20 = DefinitionFactory.INSTANCE;
        Kind kind20 = Kind.Factory;
        BeanDefinition binding20 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(ObserveAntiVirusEnabledUseCase.class));
        Intrinsics.checkNotNullParameter(creator20, "<set-?>");
        binding20.definition = creator20;
        Intrinsics.checkNotNullParameter(kind20, "<set-?>");
        binding20.kind = kind20;
        moduleBuilder.declareDefinition(binding20, new Options());
        Function2 creator22 = ModuleDefinition12.INSTANCE;
        DefinitionFactory mode22 = DefinitionFactory.INSTANCE;
        Kind kind22 = Kind.Factory;
        // CrashCollectionGate is the last binding, built by ModuleDefinition12 on each request.
        BeanDefinition binding22 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(CrashCollectionGate.class));
        Intrinsics.checkNotNullParameter(creator22, "<set-?>");
        binding22.definition = creator22;
        Intrinsics.checkNotNullParameter(kind22, "<set-?>");
        binding22.kind = kind22;
        moduleBuilder.declareDefinition(binding22, new Options());
        // Returns Unit to satisfy Function1<Module, Unit>. All of the method's effect lies in the
        // declareDefinition calls above.
        return Unit.INSTANCE;
    }
}
