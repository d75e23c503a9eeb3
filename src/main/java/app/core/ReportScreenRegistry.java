/*
 * Registers three factory definitions in a Koin Module: ComplianceCondition, built by
 * CheckerStateFactoryB; ComplianceStatusUseCase, built by CheckerStateFactoryA; and
 * DismissAndAdvanceLaunch, built by ReportStateFactory. Each entry gets a BeanDefinition keyed by
 * its class with no qualifier or scope name, the lambda's shared INSTANCE, and Kind.Factory, so
 * every lookup of those types runs the lambda again.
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

// Module lambda that registers the factory definitions for the compliance checks and DismissAndAdvanceLaunch.
final class ReportScreenRegistry extends Lambda implements Function1 {
   public static final ReportScreenRegistry INSTANCE = new ReportScreenRegistry();

   @Override
   public final Object invoke(Object builder) {
      Preconditions2.requireNonNullParameter((Module)builder, "$receiver");
      Function2 definition = (Function2)CheckerStateFactoryB.INSTANCE;
      Qualifier qualifier = (Qualifier)null;
      DefinitionFactory mode = DefinitionFactory.INSTANCE;
      Kind kind = Kind.Factory;
      // The key class and the lambda's product must agree; here CheckerStateFactoryB returns a
      // ComplianceCondition.
      BeanDefinition binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ComplianceCondition.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      // Each binding is complete, with its lambda and kind set, before the module receives it. The
      // same locals are then reassigned in full for the next entry.
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      definition = (Function2)CheckerStateFactoryA.INSTANCE;
      mode = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ComplianceStatusUseCase.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      definition = (Function2)ReportStateFactory.INSTANCE;
      mode = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      // ReportStateFactory returns a DismissAndAdvanceLaunch, the type this entry is keyed by.
      binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(DismissAndAdvanceLaunch.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      // Returning Unit.INSTANCE fills the Object result of Function1 when there is no value to
      // give back.
      return Unit.INSTANCE;
   }

   ReportScreenRegistry() {
      // Arity 1 matches the Module receiver that invoke takes.
      super(1);
   }
}
