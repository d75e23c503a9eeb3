/*
 * Creates a ComplianceStatusUseCase from a DeviceComplianceChecker, taken from an external utility
 * package, and an AppInstallStore, both resolved from the calling Koin scope. ReportScreenRegistry
 * registers this lambda for ComplianceStatusUseCase, so every request for that type runs both
 * lookups again.
 */
package app.core;

import com.telteno.ucf.utils.DeviceComplianceChecker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

// Factory lambda that resolves its dependencies from the scope and creates a ComplianceStatusUseCase.
final class CheckerStateFactoryA extends Lambda implements Function2 {
   public static final CheckerStateFactoryA INSTANCE = new CheckerStateFactoryA();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      // The checker is fetched first; if the scope cannot supply it, the AppInstallStore lookup
      // never runs.
      Object value = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(DeviceComplianceChecker.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      value = new ComplianceStatusUseCase((DeviceComplianceChecker)value, (AppInstallStore)((Scope)scope).get(Reflection.getOrCreateKotlinClass(AppInstallStore.class), qualifier, parametersProvider));
      return value;
   }

   CheckerStateFactoryA() {
      super(2);
   }
}
