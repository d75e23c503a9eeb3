/*
 * Creates a TokenSource bound to the PrivacyRepository that the calling Koin scope supplies for an
 * unqualified lookup.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

// Factory lambda that resolves its dependency from the scope and creates a TokenSource.
final class AccountFactoryE extends Lambda implements Function2 {
   /**
    * The lambda has no fields, so this one instance can serve every resolution.
    */
   public static final AccountFactoryE INSTANCE = new AccountFactoryE();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      // The repository lookup throws if the scope has no definition for it, and then no
      // TokenSource is created.
      Object value = new TokenSource((PrivacyRepository)((Scope)scope).get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), qualifier, parametersProvider));
      return value;
   }

   AccountFactoryE() {
      super(2);
   }
}
