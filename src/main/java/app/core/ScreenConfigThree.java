/*
 * Registers the view-model factories of a group of screens into a Koin module. For each view
 * model, invoke builds a BeanDefinition keyed by its Kotlin class, attaches one of the
 * ScreenConfigThreeItems factories as the definition function, marks it Kind.Factory, declares it
 * with default Options and then passes it to app.core.R.If.write. The factories resolve their
 * dependencies from the scope only when a view model is requested, so registering here constructs
 * nothing; the dependencies need to be resolvable by that later request.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

/**
 * Registers five factory bindings, in this order: AntiVirusViewModel, FinderViewModel,
 * BrowsingProtectionViewModel, SettingsViewModel and TrustedWifiViewModel2. The order does
 * not follow the ItemsOne to ItemsFive numbering of the factories.
 */
final class ScreenConfigThree extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * A single instance serves every call because the lambda keeps no state.
     */
    public static final ScreenConfigThree INSTANCE = new ScreenConfigThree();

    ScreenConfigThree() {
        // Arity 1 matches the single Module argument of Function1.
        super(1);
    }

    @Override
    public final Unit invoke(Module $receiver) {
        Preconditions2.checkNotNullParameter($receiver, "$receiver");
        Function2 function2 = ScreenConfigThreeItemsFour.INSTANCE;
        Qualifier actionAux = null;
        DefinitionFactory featureFlag = DefinitionFactory.INSTANCE;
        Kind factoryKind = Kind.Factory;
        // Null in both leading arguments leaves the definition unqualified, so a lookup of
        // AntiVirusViewModel with a null qualifier finds it.
        BeanDefinition<AntiVirusViewModel> bind = new BeanDefinition(actionAux, actionAux, Reflection.getOrCreateKotlinClass(AntiVirusViewModel.class));
        Preconditions2.checkNotNullParameter(function2, "<set-?>");
        bind.definition = function2;
        Preconditions2.checkNotNullParameter(factoryKind, "<set-?>");
        // Kind.Factory means ScreenConfigThreeItemsFour runs again for each request, giving a new
        // AntiVirusViewModel each time.
        bind.kind = factoryKind;
        // declareDefinition comes after the definition and kind are set, so the module only ever
        // receives the finished entry.
        $receiver.declareDefinition(bind, new Options());
        app.core.R.If.write(bind);

        Qualifier actionAux2 = null;
        Function2 function22 = ScreenConfigThreeItemsTwo.INSTANCE;
        DefinitionFactory featureFlag2 = DefinitionFactory.INSTANCE;
        Kind factoryKind2 = Kind.Factory;
        // FinderViewModel is built by ScreenConfigThreeItemsTwo, whose FinderStatusController
        // lookup is also made by the SettingsViewModel factory registered fourth.
        BeanDefinition<FinderViewModel> bind2 = new BeanDefinition(actionAux2, actionAux2, Reflection.getOrCreateKotlinClass(FinderViewModel.class));
        Preconditions2.checkNotNullParameter(function22, "<set-?>");
        bind2.definition = function22;
        Preconditions2.checkNotNullParameter(factoryKind2, "<set-?>");
        bind2.kind = factoryKind2;
        $receiver.declareDefinition(bind2, new Options());
        app.core.R.If.write(bind2);

        Qualifier actionAux3 = null;
        Function2 function23 = ScreenConfigThreeItemsFive.INSTANCE;
        DefinitionFactory featureFlag3 = DefinitionFactory.INSTANCE;
        Kind factoryKind3 = Kind.Factory;
        // BrowsingProtectionViewModel's factory asks for TrustedWifiViewModel, the same class the
        // TrustedWifiViewModel2 factory registered last asks for.
        BeanDefinition<BrowsingProtectionViewModel> bind3 = new BeanDefinition(actionAux3, actionAux3, Reflection.getOrCreateKotlinClass(BrowsingProtectionViewModel.class));
        Preconditions2.checkNotNullParameter(function23, "<set-?>");
        bind3.definition = function23;
        Preconditions2.checkNotNullParameter(factoryKind3, "<set-?>");
        bind3.kind = factoryKind3;
        $receiver.declareDefinition(bind3, new Options());
        app.core.R.If.write(bind3);

        Qualifier actionAux4 = null;
        Function2 function24 = ScreenConfigThreeItemsThree.INSTANCE;
        DefinitionFactory featureFlag4 = DefinitionFactory.INSTANCE;
        Kind factoryKind4 = Kind.Factory;
        // SettingsViewModel is built by ScreenConfigThreeItemsThree, the one factory in this group
        // that resolves into locals before constructing.
        BeanDefinition<SettingsViewModel> bind4 = new BeanDefinition(actionAux4, actionAux4, Reflection.getOrCreateKotlinClass(SettingsViewModel.class));
        Preconditions2.checkNotNullParameter(function24, "<set-?>");
        bind4.definition = function24;
        Preconditions2.checkNotNullParameter(factoryKind4, "<set-?>");
        bind4.kind = factoryKind4;
        $receiver.declareDefinition(bind4, new Options());
        app.core.R.If.write(bind4);

        Qualifier actionAux5 = null;
        Function2 function25 = ScreenConfigThreeItemsOne.INSTANCE;
        DefinitionFactory featureFlag5 = DefinitionFactory.INSTANCE;
        Kind factoryKind5 = Kind.Factory;
        // TrustedWifiViewModel2 is registered last, with ScreenConfigThreeItemsOne as its builder.
        BeanDefinition<TrustedWifiViewModel2> bind5 = new BeanDefinition(actionAux5, actionAux5, Reflection.getOrCreateKotlinClass(TrustedWifiViewModel2.class));
        Preconditions2.checkNotNullParameter(function25, "<set-?>");
        bind5.definition = function25;
        Preconditions2.checkNotNullParameter(factoryKind5, "<set-?>");
        bind5.kind = factoryKind5;
        $receiver.declareDefinition(bind5, new Options());
        app.core.R.If.write(bind5);
        // Unit is returned because the builder is typed as Function1<Module, Unit>.
        return Unit.INSTANCE;
    }
}
