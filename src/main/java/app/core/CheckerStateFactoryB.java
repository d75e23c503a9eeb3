/*
 * Produces a ComplianceCondition that combines a DeviceComplianceChecker with a SettingsStore2,
 * both fetched from the calling Koin scope with no qualifier or parameters. ReportScreenRegistry
 * registers it as the factory for ComplianceCondition, so each resolution calls invoke again and
 * builds a new condition object.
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

// Factory lambda that resolves its dependencies from the scope and creates a ComplianceCondition.
final class CheckerStateFactoryB extends Lambda implements Function2 {
   public static final CheckerStateFactoryB INSTANCE = new CheckerStateFactoryB();

   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((Scope)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      Qualifier qualifier = (Qualifier)null;
      Function0 parametersProvider = (Function0)null;
      // value holds the checker until the condition replaces it. The store lookup runs inside the
      // constructor call, after the checker.
      Object value = ((Scope)scope).get(Reflection.getOrCreateKotlinClass(DeviceComplianceChecker.class), qualifier, parametersProvider);
      qualifier = (Qualifier)null;
      parametersProvider = (Function0)null;
      value = new ComplianceCondition((DeviceComplianceChecker)value, (SettingsStore2)((Scope)scope).get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, parametersProvider));
      return value;
   }

   CheckerStateFactoryB() {
      super(2);
   }
}
