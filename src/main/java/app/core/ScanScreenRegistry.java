/*
 * Registers two factory definitions in a Koin Module: PushNotificationHandler, built by
 * ScanStateFactoryA, and AppSettingsAction, built by ScanStateFactoryB. Both are registered
 * unqualified and outside any named scope, with Kind.Factory, so each resolution of either type
 * calls its lambda again.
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

// Module lambda that registers the factory definitions for PushNotificationHandler and AppSettingsAction.
final class ScanScreenRegistry extends Lambda implements Function1 {
   public static final ScanScreenRegistry INSTANCE = new ScanScreenRegistry();

   @Override
   public final Object invoke(Object builder) {
      Preconditions2.requireNonNullParameter((Module)builder, "$receiver");
      Function2 definition = (Function2)ScanStateFactoryA.INSTANCE;
      Qualifier qualifier = (Qualifier)null;
      DefinitionFactory mode = DefinitionFactory.INSTANCE;
      Kind kind = Kind.Factory;
      // The BeanDefinition is keyed by the class a caller resolves, and that class must equal the
      // type ScanStateFactoryA returns.
      BeanDefinition binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(PushNotificationHandler.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      // definition, kind and binding are reused for the second entry and are reassigned in full
      // before it is declared.
      definition = (Function2)ScanStateFactoryB.INSTANCE;
      mode = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(AppSettingsAction.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      // Unit.INSTANCE is what a Kotlin Function1 returns when it has no value to give.
      return Unit.INSTANCE;
   }

   ScanScreenRegistry() {
      // Arity 1 matches the single Module receiver that invoke accepts.
      super(1);
   }
}
