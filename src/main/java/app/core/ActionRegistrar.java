/*
 * Koin module body that registers four factory definitions. For each target class it builds a
 * BeanDefinition, attaches the provider lambda that creates the instance, marks it Kind.Factory
 * and declares it on the Module with a fresh Options(). The blocks are independent, and each
 * repeats the same three steps.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

final class ActionRegistrar extends Lambda implements Function1 {
    /**
     * Shared instance; invoke reads no state from it.
     */
    public static final ActionRegistrar INSTANCE = new ActionRegistrar();

    ActionRegistrar() {
        // Arity 1, because invoke takes only the Module receiver.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Module eligibilityBuilder = (Module) obj;
        Preconditions2.checkNotNullParameter(eligibilityBuilder, "$receiver");
        SyncPairProvider syncPairProvider = SyncPairProvider.INSTANCE;
        // FreaStatusViewModel is bound to SyncPairProvider. When this module is loaded, every
        // scope lookup of FreaStatusViewModel, such as those in GroupDataViewModelFactory and
        // PurchaseControllerFactory, runs that provider.
        BeanDefinition actionBinding = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FreaStatusViewModel.class));
        Preconditions2.checkNotNullParameter(syncPairProvider, "<set-?>");
        actionBinding.definition = syncPairProvider;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        // Kind.Factory makes Koin call the provider on each lookup, so two lookups yield two
        // separate instances instead of one shared object.
        actionBinding.kind = Kind.Factory;
        // The no-argument Options() carries Koin's default flags; among these registrars only
        // MoreActionRegistrar passes them explicitly.
        eligibilityBuilder.declareDefinition(actionBinding, new Options());
        SyncJoinProvider syncJoinProvider = SyncJoinProvider.INSTANCE;
        BeanDefinition actionBinding2 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(FreaGroupViewModel.class));
        Preconditions2.checkNotNullParameter(syncJoinProvider, "<set-?>");
        actionBinding2.definition = syncJoinProvider;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding2.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding2, new Options());
        SubscriptionRefresherFactory subscriptionRefresherFactory = SubscriptionRefresherFactory.INSTANCE;
        BeanDefinition actionBinding3 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SubscriptionRefresher.class));
        Preconditions2.checkNotNullParameter(subscriptionRefresherFactory, "<set-?>");
        actionBinding3.definition = subscriptionRefresherFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding3.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding3, new Options());
        SubscriptionInfoCheckerFactory subscriptionInfoCheckerFactory = SubscriptionInfoCheckerFactory.INSTANCE;
        BeanDefinition actionBinding4 = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SubscriptionInfoChecker.class));
        Preconditions2.checkNotNullParameter(subscriptionInfoCheckerFactory, "<set-?>");
        actionBinding4.definition = subscriptionInfoCheckerFactory;
        Preconditions2.checkNotNullParameter(Kind.Factory, "<set-?>");
        actionBinding4.kind = Kind.Factory;
        eligibilityBuilder.declareDefinition(actionBinding4, new Options());
        // Unit.INSTANCE is the Kotlin empty result a Function1 body must return; the useful output
        // is the definitions added to the module.
        return Unit.INSTANCE;
    }
}
