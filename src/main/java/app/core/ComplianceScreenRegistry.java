/*
 * Fills a Koin Module with seven factory definitions, each pairing a stateless lambda's INSTANCE
 * with the class it is looked up by. For every entry, invoke builds a BeanDefinition keyed by that
 * class with a null qualifier and a null scope name, stores the lambda and Kind.Factory in it, and
 * passes it to declareDefinition with default Options. The locals definition, kind and binding are
 * reused from one entry to the next, so each must be set again before its own declareDefinition
 * call.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

// Module lambda that registers a factory definition for each of its presenters and use cases.
final class ComplianceScreenRegistry extends Lambda implements Function1 {
   public static final ComplianceScreenRegistry INSTANCE = new ComplianceScreenRegistry();

   @Override
   public final Object invoke(Object builder) {
      // The module arrives as the lambda's receiver. The cast fails before any definition is
      // declared if the argument is anything else.
      Preconditions2.requireNonNullParameter((Module)builder, "$receiver");
      Function2 definition = (Function2)CompletionBuilderFive.INSTANCE;
      Qualifier qualifier = (Qualifier)null;
      DefinitionFactory mode = DefinitionFactory.INSTANCE;
      // Kind.Factory makes Koin call the definition lambda on every resolution instead of keeping
      // one instance.
      Kind kind = Kind.Factory;
      // The first two arguments are the qualifier and the scope name. Passing null for both
      // registers the type unnamed and outside any named scope, so a lookup must request it
      // without a qualifier.
      BeanDefinition binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LoginResponseProcessor.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      // Both the lambda and the kind are set on the binding before declareDefinition receives it.
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      // From here on only the lambda, the kind and the key class change; qualifier stays null for
      // every entry.
      definition = (Function2)CompletionBuilderTwo.INSTANCE;
      mode = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(GetCcrAccessTokenUseCase.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      definition = (Function2)CompletionBuilderFour.INSTANCE;
      mode = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(GetCcrUuidUseCase.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      definition = (Function2)CompletionBuilderOne.INSTANCE;
      mode = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ResponseBodyReader.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      definition = (Function2)CompletionBuilderThree.INSTANCE;
      mode = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(DeviceState.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      definition = (Function2)SummaryStateFactory.INSTANCE;
      mode = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      // SummaryStateFactory returns a LoginPresenter, matching this key. The key class must be the
      // type the lambda returns, since a lookup for LoginPresenter receives whatever the lambda
      // builds.
      binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(LoginPresenter.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      definition = (Function2)CompletionBuilderSix.INSTANCE;
      mode = DefinitionFactory.INSTANCE;
      kind = Kind.Factory;
      binding = new BeanDefinition(qualifier, qualifier, Reflection.getOrCreateKotlinClass(ToggleAction.class));
      Preconditions2.requireNonNullParameter(definition, "<set-?>");
      binding.definition = (Function2)definition;
      Preconditions2.requireNonNullParameter(kind, "<set-?>");
      binding.kind = kind;
      ((Module)builder).declareDefinition(binding, new Options());
      // Unit.INSTANCE is the result of a Kotlin Function1 that yields no value.
      return Unit.INSTANCE;
   }

   ComplianceScreenRegistry() {
      // Arity 1 matches the single Module receiver that invoke accepts.
      super(1);
   }
}
