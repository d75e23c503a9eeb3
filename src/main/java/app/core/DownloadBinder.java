/*
 * Builds a LaunchTargetViewModel as a Koin definition function, from a StartupStateResolver
 * resolved out of the invoking Scope. PanelRegistrar registers it as a factory, so each request
 * runs this function and gets a new view model.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class DownloadBinder extends Lambda implements Function2 {
    public static final DownloadBinder INSTANCE = new DownloadBinder();

  @Override
  public final Object invoke(Object scopeObject, Object paramsObject) {
      Scope receiver = (Scope) scopeObject;
      DefinitionParameters params = (DefinitionParameters) paramsObject;
        if (receiver == null) {
          Preconditions2.checkParam("$receiver");
        }

        if (params == null) {
          Preconditions2.checkParam("it");
        }

        // With a null qualifier and no parameter supplier, the resolver is fetched by its class
        // alone.
        Qualifier qualifier = (Qualifier) null;
        Function0 defaultParameters = (Function0) null;
        StartupStateResolver startupStateResolver = (StartupStateResolver) receiver.get(Reflection.getOrCreateKotlinClass(StartupStateResolver.class), qualifier, defaultParameters);
        return new LaunchTargetViewModel(startupStateResolver);
    }

    DownloadBinder() {
        super(2);
    }
}
