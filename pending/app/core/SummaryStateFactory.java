package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

// Factory lambda that resolves its dependencies from the scope and creates a LoginPresenter.
final class SummaryStateFactory extends Lambda implements Function2 {
   public static final SummaryStateFactory INSTANCE = new SummaryStateFactory();

   /**
    * Builds a new LoginPresenter on every call. The params argument is only checked for null and
    * is never read.
    */
   @Override
   public final Object invoke(Object scope, Object params) {
      Preconditions2.requireNonNullParameter((ScopeReceiver)scope, "$receiver");
      Preconditions2.requireNonNullParameter((DefinitionParameters)params, "it");
      // A null qualifier and a null parameters provider mean each dependency below is looked up by
      // its class alone.
      Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
      Function0 parametersProvider = (Function0)null;
      Object value = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(ConfigSource.class), qualifier, parametersProvider);
      qualifier = (Hooks.ActionAux)null;
      parametersProvider = (Function0)null;
      Object serviceStateSource = ((ScopeReceiver)scope).resolve(Reflection.kClassOf(ServiceStateSource.class), qualifier, parametersProvider);
      // StringCodec and DeviceInfo are created here rather than resolved, so each presenter gets
      // its own. The StringCodec wraps the scope's Context.
      value = new LoginPresenter((ConfigSource)value, (ServiceStateSource)serviceStateSource, new StringCodec((Context)((ScopeReceiver)scope).resolve(Reflection.kClassOf(Context.class), qualifier, parametersProvider)), (AccountController)((ScopeReceiver)scope).resolve(Reflection.kClassOf(AccountController.class), qualifier, parametersProvider), new DeviceInfo(), (SettingsController)((ScopeReceiver)scope).resolve(Reflection.kClassOf(SettingsController.class), qualifier, parametersProvider), (AppInstallStore)((ScopeReceiver)scope).resolve(Reflection.kClassOf(AppInstallStore.class), qualifier, parametersProvider), (TelemetryReporter)((ScopeReceiver)scope).resolve(Reflection.kClassOf(TelemetryReporter.class), qualifier, parametersProvider));
      return value;
   }

   /**
    * Arity 2 matches the two-argument invoke of Function2.
    */
   SummaryStateFactory() {
      super(2);
   }
}
