package app.core;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

/**
 * Builds the Navigator bound in ServiceRegistrar: a SplashNavigator over the Context and
 * OpenLinkUseCase resolved from the scope.
 */
final class ContextBinder extends Lambda implements Function2 {
    public static final ContextBinder INSTANCE = new ContextBinder();
        
    ContextBinder() {
        super(2);
    }
    
    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        Scope receiver = (Scope)scopeObject;
        NoOpRunnable params = (NoOpRunnable)paramsObject;
        if (receiver == null) {
            Preconditions2.checkParam("$receiver");
        }
        
        if (params == null) {
            Preconditions2.checkParam("it");
        }
        
        Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
        Function0 defaultParameters = (Function0)null;
        Context context = (Context)receiver.resolve(LambdaScopeBuilder.kClass(Context.class), qualifier, defaultParameters);
        OpenLinkUseCase openLinkUseCase = (OpenLinkUseCase)receiver.resolve(LambdaScopeBuilder.kClass(OpenLinkUseCase.class), qualifier, defaultParameters);
        // The upcast makes the result match the Navigator key the binding was registered under.
        return (Navigator)(new SplashNavigator(context, openLinkUseCase));
    }
}
