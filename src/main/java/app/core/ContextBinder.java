/*
 * Creates the app's Navigator as a Koin definition function, implemented here by a SplashNavigator
 * built from an Android Context and an OpenLinkUseCase, both resolved from the invoking Scope.
 */
package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class ContextBinder extends Lambda implements Function2 {
    public static final ContextBinder INSTANCE = new ContextBinder();
        
    ContextBinder() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        Scope receiver = (Scope)scopeObject;
        DefinitionParameters params = (DefinitionParameters)paramsObject;
        if (receiver == null) {
            Preconditions2.checkParam("$receiver");
        }
        
        if (params == null) {
            Preconditions2.checkParam("it");
        }
        
        Qualifier qualifier = (Qualifier)null;
        Function0 defaultParameters = (Function0)null;
        // The Context is obtained only through the scope, so a Context definition must be
        // reachable from it.
        Context context = (Context)receiver.get(Reflection.getOrCreateKotlinClass(Context.class), qualifier, defaultParameters);
        OpenLinkUseCase openLinkUseCase = (OpenLinkUseCase)receiver.get(Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class), qualifier, defaultParameters);
        // The cast makes the result match the Navigator type this function is registered under in
        // ServiceRegistrar, where it is declared as a single.
        return (Navigator)(new SplashNavigator(context, openLinkUseCase));
    }
}
