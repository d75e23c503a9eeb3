package app.core;

import androidx.appcompat.R;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Registers three bindings, AboutViewModel, OpenLinkViewModel and ContentLoader, each with the
 * Factory kind.
 */
final class SettingsScreenRegistrar extends Lambda implements Function1<EligibilityBuilder, Unit> {
    public static final SettingsScreenRegistrar INSTANCE = new SettingsScreenRegistrar();


    SettingsScreenRegistrar() {
        super(1);
    }

    @Override
    public final Unit invoke(EligibilityBuilder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // The class key and the builder's result type must name the same class. They are paired by
        // hand in each block.
        ActionBinding mapping = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(AboutViewModel.class));
        Function2<ScopeReceiver, DefinitionParameters, AboutViewModel> function = SettingsScreenBuilderFour.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function, "<set-?>");
        mapping.function = function;
        ActionFactoryKind factoryKind = ActionFactoryKind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind, "<set-?>");
        mapping.factoryKind = factoryKind;
        // The builder and kind are set before register, so the binding handed over is complete.
        $receiver.register(mapping, new ActionOptions((byte) 0));
        R.If.write(mapping);

        // A new ActionBinding replaces the reference, so the binding registered above is left
        // unchanged.
        mapping = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(OpenLinkViewModel.class));
        Function2<ScopeReceiver, DefinitionParameters, OpenLinkViewModel> function2 = SettingsScreenBuilderFive.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function2, "<set-?>");
        mapping.function = function2;
        ActionFactoryKind factoryKind2 = ActionFactoryKind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind2, "<set-?>");
        mapping.factoryKind = factoryKind2;
        $receiver.register(mapping, new ActionOptions((byte) 0));
        R.If.write(mapping);

        // ContentLoader is built by SettingsScreenBuilderOne. The builder numbering does not
        // follow registration order.
        mapping = new ActionBinding(null, null, Reflection.getOrCreateKotlinClass(ContentLoader.class));
        Function2<ScopeReceiver, DefinitionParameters, ContentLoader> function3 = SettingsScreenBuilderOne.INSTANCE;
        Intrinsics.checkParameterIsNotNull(function3, "<set-?>");
        mapping.function = function3;
        ActionFactoryKind factoryKind3 = ActionFactoryKind.Factory;
        Intrinsics.checkParameterIsNotNull(factoryKind3, "<set-?>");
        mapping.factoryKind = factoryKind3;
        $receiver.register(mapping, new ActionOptions((byte) 0));
        R.If.write(mapping);
        return Unit.INSTANCE;
    }
}
