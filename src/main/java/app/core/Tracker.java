package app.core;

import kotlin.jvm.functions.Function0;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.java.KoinJavaComponent;

/**
 * Koin's Java accessor under the names its callers use: each member is
 * {@link KoinJavaComponent#get(Class, Qualifier, Function0)}.
 */
public final class Tracker {
    private Tracker() {
    }

    public static <T> T getInstance(Class<T> clazz, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        return KoinJavaComponent.get(clazz, qualifier, parameters);
    }

    public static <T> T create(Class<T> clazz, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        return KoinJavaComponent.get(clazz, qualifier, parameters);
    }

    public static <T> T resolve(Class<T> clazz, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        return KoinJavaComponent.get(clazz, qualifier, parameters);
    }

    public static <T> T register(Class<T> clazz, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        return KoinJavaComponent.get(clazz, qualifier, parameters);
    }
}
