/*
 * Koin module body that declares three bindings on the given Module: IntentBroadcaster and
 * FinderController as Factory, and BrowserController as Single. Each block keys a BeanDefinition
 * by class with no qualifier, attaches a creator object and a kind, and declares it. The creators
 * run later, on lookup.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;

final class ItemConfigBuilder extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final ItemConfigBuilder INSTANCE = new ItemConfigBuilder();

    ItemConfigBuilder() {
        super(1);
    }

    @Override
    public final Unit invoke(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 creator = ItemEntryWriterOne.INSTANCE;
        DefinitionFactory mode = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Factory;
        // IntentBroadcaster is built by ItemEntryWriterOne, which pulls a ConfigSource from the
        // scope. Being a Factory, it is rebuilt on every request.
        BeanDefinition binding = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(IntentBroadcaster.class));
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        binding.definition = creator;
        Intrinsics.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        moduleBuilder.declareDefinition(binding, new Options());
        Function2 creator4 = ItemPairWriterTwo.INSTANCE;
        DefinitionFactory mode4 = DefinitionFactory.INSTANCE;
        // Single: one BrowserController, built by ItemPairWriterTwo from SettingsStore and
        // AboutSafeBankingService, is created on first request and shared after that.
        Kind kind4 = Kind.Single;
        BeanDefinition binding4 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(BrowserController.class));
        Intrinsics.checkNotNullParameter(creator4, "<set-?>");
        binding4.definition = creator4;
        Intrinsics.checkNotNullParameter(kind4, "<set-?>");
        binding4.kind = kind4;
        // Only the Single binding passes explicit Options flags, both false, so it is not created
        // eagerly at start.
        moduleBuilder.declareDefinition(binding4, new Options(false, false));
        Function2 creator5 = ItemEntryWriterFour.INSTANCE;
        DefinitionFactory mode5 = DefinitionFactory.INSTANCE;
        Kind kind5 = Kind.Factory;
        // FinderController comes from ItemEntryWriterFour and needs an unqualified Context in the
        // container, resolved anew for each instance.
        BeanDefinition binding5 = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(FinderController.class));
        Intrinsics.checkNotNullParameter(creator5, "<set-?>");
        binding5.definition = creator5;
        Intrinsics.checkNotNullParameter(kind5, "<set-?>");
        binding5.kind = kind5;
        moduleBuilder.declareDefinition(binding5, new Options());
        return Unit.INSTANCE;
    }
}
