package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

/**
 * Registers six bindings on the given ModuleBuilder. Four are Factory; DataFinderController and
 * BrowserController are Single.
 */
final class ItemConfigBuilder extends Lambda implements Function1<Module, Unit> {

    public static final ItemConfigBuilder INSTANCE = new ItemConfigBuilder();

    ItemConfigBuilder() {
        super(1);
    }

    @Override
    public final Unit invoke(Module moduleBuilder) {
        // A null builder fails here, before any binding is registered.
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 creator = ItemEntryWriterOne.INSTANCE;
        ActionMode mode = ActionMode.Default;
        ActionFactoryKind kind = ActionFactoryKind.Factory;
        ActionBinding binding = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(IntentBroadcaster.class));
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        // The creator is only stored here and is not called, so its dependencies are resolved when
        // it runs.
        binding.creator = creator;
        Intrinsics.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        moduleBuilder.register(binding, new ActionOptions((byte) 0));
        Function2 creator2 = ItemPairWriterThree.INSTANCE;
        ActionMode mode2 = ActionMode.Default;
        ActionFactoryKind kind2 = ActionFactoryKind.Factory;
        ActionBinding binding2 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(ViewConnector.class));
        Intrinsics.checkNotNullParameter(creator2, "<set-?>");
        binding2.creator = creator2;
        Intrinsics.checkNotNullParameter(kind2, "<set-?>");
        binding2.kind = kind2;
        moduleBuilder.register(binding2, new ActionOptions((byte) 0));
        Function2 creator3 = ItemPairWriterFive.INSTANCE;
        ActionMode mode3 = ActionMode.Default;
        // This binding is Single and is registered with ActionOptions(false, false), like
        // BrowserController below. The Factory bindings in this method use the byte constructor.
        ActionFactoryKind kind3 = ActionFactoryKind.Single;
        // DataFinderController and FinderController both depend on FinderSetupView, but only
        // DataFinderController is Single.
        ActionBinding binding3 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(DataFinderController.class));
        Intrinsics.checkNotNullParameter(creator3, "<set-?>");
        binding3.creator = creator3;
        Intrinsics.checkNotNullParameter(kind3, "<set-?>");
        binding3.kind = kind3;
        moduleBuilder.register(binding3, new ActionOptions(false, false));
        Function2 creator4 = ItemPairWriterTwo.INSTANCE;
        ActionMode mode4 = ActionMode.Default;
        ActionFactoryKind kind4 = ActionFactoryKind.Single;
        ActionBinding binding4 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(BrowserController.class));
        Intrinsics.checkNotNullParameter(creator4, "<set-?>");
        binding4.creator = creator4;
        Intrinsics.checkNotNullParameter(kind4, "<set-?>");
        binding4.kind = kind4;
        moduleBuilder.register(binding4, new ActionOptions(false, false));
        Function2 creator5 = ItemEntryWriterFour.INSTANCE;
        ActionMode mode5 = ActionMode.Default;
        ActionFactoryKind kind5 = ActionFactoryKind.Factory;
        ActionBinding binding5 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(FinderController.class));
        Intrinsics.checkNotNullParameter(creator5, "<set-?>");
        binding5.creator = creator5;
        Intrinsics.checkNotNullParameter(kind5, "<set-?>");
        binding5.kind = kind5;
        moduleBuilder.register(binding5, new ActionOptions((byte) 0));
        Function2 creator6 = ItemEntryWriterSix.INSTANCE;
        ActionMode mode6 = ActionMode.Default;
        ActionFactoryKind kind6 = ActionFactoryKind.Factory;
        ActionBinding binding6 = new ActionBinding((ActionListener) null, (ActionListener) null, Reflection.getOrCreateKotlinClass(VisibilityController.class));
        Intrinsics.checkNotNullParameter(creator6, "<set-?>");
        binding6.creator = creator6;
        Intrinsics.checkNotNullParameter(kind6, "<set-?>");
        binding6.kind = kind6;
        moduleBuilder.register(binding6, new ActionOptions((byte) 0));
        // The result carries nothing. The effect of this method is the six registrations.
        return Unit.INSTANCE;
    }
}
