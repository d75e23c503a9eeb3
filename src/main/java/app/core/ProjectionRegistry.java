/*
 * Registers nine Koin definitions into a module, each pairing a target class with the stateless
 * body that builds it. Eight are declared with Kind.Factory and default Options, so every
 * resolution runs the body again; SubscriptionController alone is Kind.Single, so its body runs
 * once and the result is shared. Each declaration follows the same steps: pick the body, build a
 * BeanDefinition keyed by class with no qualifier, set definition and kind, then declare it.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

final class ProjectionRegistry extends Lambda implements Function1 {

    public static final ProjectionRegistry INSTANCE = new ProjectionRegistry();

    @Override
    public final Object invoke(Object object) {
        Module builder = (Module) object;
        Preconditions2.checkNotNullParameter(builder, "$receiver");
        Function2 function2 = ProjectionRegistrarThree.INSTANCE;
        // Reused by every BeanDefinition below, so none of the nine bindings carries a qualifier
        // and each is keyed by its class.
        Qualifier qualifier = (Qualifier) null;
        DefinitionFactory mode2 = DefinitionFactory.INSTANCE;
        Kind kind = Kind.Factory;
        // Binds ProvisioningRatingSource to ProjectionRegistrarThree's body.
        BeanDefinition binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ProvisioningRatingSource.class));
        // The body and kind pass through Preconditions2 before assignment, in the style of Kotlin
        // property setters, where <set-?> is the setter's parameter name.
        Preconditions2.checkNotNullParameter(function2, "<set-?>");
        binding.definition = function2;
        Preconditions2.checkNotNullParameter(kind, "<set-?>");
        binding.kind = kind;
        // Default Options: not created at start, and no override of an existing binding for the
        // same key.
        builder.declareDefinition(binding, new Options());
        Function2 function22 = ProjectionRegistrarFour.INSTANCE;
        DefinitionFactory mode22 = DefinitionFactory.INSTANCE;
        Kind kind2 = Kind.Factory;
        // ActivationController, built by ProjectionRegistrarFour from ServiceStateSource and
        // TelemetryReporter.
        BeanDefinition binding2 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ActivationController.class));
        Preconditions2.checkNotNullParameter(function22, "<set-?>");
        binding2.definition = function22;
        Preconditions2.checkNotNullParameter(kind2, "<set-?>");
        binding2.kind = kind2;
        builder.declareDefinition(binding2, new Options());
        Function2 function23 = ProjectionRegistrarFive.INSTANCE;
        DefinitionFactory mode23 = DefinitionFactory.INSTANCE;
        Kind kind3 = Kind.Factory;
        // VpnServiceController from ProjectionRegistrarFive.
        BeanDefinition binding3 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(VpnServiceController.class));
        Preconditions2.checkNotNullParameter(function23, "<set-?>");
        binding3.definition = function23;
        Preconditions2.checkNotNullParameter(kind3, "<set-?>");
        binding3.kind = kind3;
        builder.declareDefinition(binding3, new Options());
        Function2 function24 = ProjectionRegistrarSix.INSTANCE;
        DefinitionFactory mode24 = DefinitionFactory.INSTANCE;
        Kind kind4 = Kind.Factory;
        // GetSubscriptionNumberUseCase from ProjectionRegistrarSix.
        BeanDefinition binding4 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(GetSubscriptionNumberUseCase.class));
        Preconditions2.checkNotNullParameter(function24, "<set-?>");
        binding4.definition = function24;
        Preconditions2.checkNotNullParameter(kind4, "<set-?>");
        binding4.kind = kind4;
        builder.declareDefinition(binding4, new Options());
        Function2 function25 = ProjectionRegistrarTen.INSTANCE;
        DefinitionFactory mode25 = DefinitionFactory.INSTANCE;
        Kind kind5 = Kind.Factory;
        // ProvisioningController from ProjectionRegistrarTen; the bodies are registered in this
        // fixed order, not in the order of their numbering.
        BeanDefinition binding5 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ProvisioningController.class));
        Preconditions2.checkNotNullParameter(function25, "<set-?>");
        binding5.definition = function25;
        Preconditions2.checkNotNullParameter(kind5, "<set-?>");
        binding5.kind = kind5;
        builder.declareDefinition(binding5, new Options());
        Function2 function26 = ProjectionRegistrarSeven.INSTANCE;
        DefinitionFactory mode26 = DefinitionFactory.INSTANCE;
        Kind kind6 = Kind.Factory;
        // SubscriptionSyncer from ProjectionRegistrarSeven; ProjectionRegistrarOne resolves this
        // binding for ExpirationViewModel, so each view model gets a new syncer.
        BeanDefinition binding6 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SubscriptionSyncer.class));
        Preconditions2.checkNotNullParameter(function26, "<set-?>");
        binding6.definition = function26;
        Preconditions2.checkNotNullParameter(kind6, "<set-?>");
        binding6.kind = kind6;
        builder.declareDefinition(binding6, new Options());
        Function2 function27 = ProjectionRegistrarNine.INSTANCE;
        DefinitionFactory mode27 = DefinitionFactory.INSTANCE;
        Kind kind7 = Kind.Factory;
        // ProvisioningAction from ProjectionRegistrarNine.
        BeanDefinition binding7 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ProvisioningAction.class));
        Preconditions2.checkNotNullParameter(function27, "<set-?>");
        binding7.definition = function27;
        Preconditions2.checkNotNullParameter(kind7, "<set-?>");
        binding7.kind = kind7;
        builder.declareDefinition(binding7, new Options());
        Function2 function28 = ProjectionRegistrarEight.INSTANCE;
        DefinitionFactory mode28 = DefinitionFactory.INSTANCE;
        // Single, unlike every other kind here: the SubscriptionController built by
        // ProjectionRegistrarEight is created once and shared, so its four dependencies are fixed
        // from the first resolution on.
        Kind kind8 = Kind.Single;
        BeanDefinition binding8 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SubscriptionController.class));
        Preconditions2.checkNotNullParameter(function28, "<set-?>");
        binding8.definition = function28;
        Preconditions2.checkNotNullParameter(kind8, "<set-?>");
        binding8.kind = kind8;
        // Explicit (false, false): created lazily on first request rather than at start, and not
        // allowed to override another definition of the same class.
        builder.declareDefinition(binding8, new Options(false, false));
        Function2 function29 = ProjectionRegistrarTwo.INSTANCE;
        DefinitionFactory mode29 = DefinitionFactory.INSTANCE;
        Kind kind9 = Kind.Factory;
        // SubscriptionChecker from ProjectionRegistrarTwo, back to Kind.Factory.
        BeanDefinition binding9 = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(SubscriptionChecker.class));
        Preconditions2.checkNotNullParameter(function29, "<set-?>");
        binding9.definition = function29;
        Preconditions2.checkNotNullParameter(kind9, "<set-?>");
        binding9.kind = kind9;
        builder.declareDefinition(binding9, new Options());
        return Unit.INSTANCE;
    }

    ProjectionRegistry() {
        super(1);
    }
}
