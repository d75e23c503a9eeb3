/*
 * Builds a second Koin module when the class loads, with two bindings: a per-request
 * PreInitUseCase that wraps a configuration initializer, and a single shared ConfigSource backed
 * by AppConfig2. Both factories take only a Context from the scope, so the container that loads
 * this module needs a Context binding. The static initializer runs Definitions against a new
 * Module, and getModule returns that Module.
 */
package app.core;

import android.content.Context;

import com.telteno.browser.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.Unit;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.DefinitionFactory;
import org.koin.core.module.Module;

public final class ServiceModule {
    /**
     * Set once by the static initializer. getModule returns this same instance to every caller.
     */
    private static final Module MODULE;

    public static final Module getModule() {
        return MODULE;
    }

    static {
        Function1<Module, Unit> moduleDeclaration = Definitions.INSTANCE;
        Preconditions2.checkNotNullParameter((Object)moduleDeclaration, "moduleDeclaration");
        // Both flags are off, as in the other module: instances are created lazily and existing
        // bindings cannot be overridden.
        Module eligibilityBuilder2 = new Module(false, false);
        moduleDeclaration.invoke(eligibilityBuilder2);
        MODULE = eligibilityBuilder2;
    }

    /**
     * Stateless arity-one Lambda whose invoke fills in the Module passed to it.
     */
    static final class Definitions extends Lambda
    implements Function1 {
        public static final Definitions INSTANCE;

        static {
            INSTANCE = new Definitions();
        }

        Definitions() {
            super(1);
        }

        // Registers a per-request definition first, then a single-instance one.
        @Override
        public final Object invoke(Object obj) {
            // The raw Function1 receives the Module as Object. The cast fails for any other
            // argument.
            Module eligibilityBuilder = (Module)obj;
            Preconditions2.checkNotNullParameter((Object)eligibilityBuilder, "$receiver");
            Function2<Scope, DefinitionParameters, PreInitUseCase> preInitDefinition = PreInitFactory.INSTANCE;
            Qualifier actionAux = null;
            DefinitionFactory actionMode = DefinitionFactory.INSTANCE;
            // Kind.Factory makes the container call PreInitFactory on every request. Each consumer
            // therefore gets a separate PreInitUseCase and its own initializer.
            Kind actionFactoryKind = Kind.Factory;
            BeanDefinition singleInstanceFactory = new BeanDefinition<>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(PreInitUseCase.class));
            Preconditions2.checkNotNullParameter(preInitDefinition, "<set-?>");
            singleInstanceFactory.definition = preInitDefinition;
            Preconditions2.checkNotNullParameter((Object)((Object)actionFactoryKind), "<set-?>");
            singleInstanceFactory.kind = actionFactoryKind;
            // Options() with no arguments relies on the Options defaults, whereas the Single
            // binding below spells out false for both flags.
            eligibilityBuilder.declareDefinition(singleInstanceFactory, new Options());
            Function2<Scope, DefinitionParameters, ConfigSource> configSourceDefinition = ConfigSourceFactory.INSTANCE;
            DefinitionFactory actionMode2 = DefinitionFactory.INSTANCE;
            // ConfigSource is Single, so AppConfig2 is built once and shared, including with the
            // BrowserModule factories that resolve ConfigSource.
            Kind actionFactoryKind2 = Kind.Single;
            BeanDefinition singleInstanceFactory2 = new BeanDefinition<>(actionAux, actionAux, Reflection.getOrCreateKotlinClass(ConfigSource.class));
            Preconditions2.checkNotNullParameter(configSourceDefinition, "<set-?>");
            singleInstanceFactory2.definition = configSourceDefinition;
            Preconditions2.checkNotNullParameter((Object)((Object)actionFactoryKind2), "<set-?>");
            singleInstanceFactory2.kind = actionFactoryKind2;
            eligibilityBuilder.declareDefinition(singleInstanceFactory2, new Options(false, false));
            return Unit.INSTANCE;
        }
    }

    /**
     * Creates the AppConfig2 that backs ConfigSource from the scope's Context. Being Single, this
     * runs on the first request only.
     */
    static final class ConfigSourceFactory
    extends Lambda
    implements Function2 {
        public static final ConfigSourceFactory INSTANCE = new ConfigSourceFactory();

        ConfigSourceFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object scopeArg, Object paramsArg) {
            Scope scopeReceiver = (Scope)scopeArg;
            DefinitionParameters noOpRunnable = (DefinitionParameters)paramsArg;
            Preconditions2.checkNotNullParameter((Object)scopeReceiver, "$receiver");
            Preconditions2.checkNotNullParameter((Object)noOpRunnable, "it");
            Qualifier actionAux = null;
            Function0 paramsHolder = null;
            Context context = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            AppConfig2 appConfig = new AppConfig2(context);
            return appConfig;
        }
    }

    /**
     * Builds a new PreInitUseCase on each request, each with an initializer constructed from the
     * scope's Context.
     */
    static final class PreInitFactory
    extends Lambda
    implements Function2 {
        public static final PreInitFactory INSTANCE = new PreInitFactory();

        PreInitFactory() {
            super(2);
        }

        @Override
        public final Object invoke(Object scopeArg, Object paramsArg) {
            Scope scopeReceiver = (Scope)scopeArg;
            DefinitionParameters noOpRunnable = (DefinitionParameters)paramsArg;
            Preconditions2.checkNotNullParameter((Object)scopeReceiver, "$receiver");
            Preconditions2.checkNotNullParameter((Object)noOpRunnable, "it");
            Qualifier actionAux = null;
            Function0 paramsHolder = null;
            Context context = (Context)scopeReceiver.get(Reflection.getOrCreateKotlinClass(Context.class), actionAux, paramsHolder);
            // The initializer is created with new instead of resolved, so no two PreInitUseCase
            // instances ever share one.
            R.ConfigInitializer appInitializeHelper = new R.ConfigInitializer(context);
            PreInitUseCase preInitUseCase = new PreInitUseCase(appInitializeHelper);
            return preInitUseCase;
        }
    }

}
