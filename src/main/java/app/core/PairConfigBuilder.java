/*
 * Koin module body with one binding: AppGuardTask, declared as a Factory whose creator is
 * PairEntryWriterFive. The creator is stored on the definition here and runs only when
 * AppGuardTask is requested.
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

final class PairConfigBuilder extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final PairConfigBuilder INSTANCE = new PairConfigBuilder();

    PairConfigBuilder() {
        super(1);
    }

    @Override
    public final Unit invoke(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$receiver");
        Function2 creator = PairEntryWriterFive.INSTANCE;
        DefinitionFactory mode = DefinitionFactory.INSTANCE;
        // Factory means every AppGuardTask lookup calls PairEntryWriterFive again, yielding a new
        // task that is never cached.
        Kind kind = Kind.Factory;
        BeanDefinition binding = new BeanDefinition((Qualifier) null, (Qualifier) null, Reflection.getOrCreateKotlinClass(AppGuardTask.class));
        Intrinsics.checkNotNullParameter(creator, "<set-?>");
        binding.definition = creator;
        Intrinsics.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        // Default Options, unlike the Single bindings elsewhere, which pass explicit false flags.
        moduleBuilder.declareDefinition(binding, new Options());
        return Unit.INSTANCE;
    }
}
