/*
 * Koin definition function that builds a GroupDataViewModel from a FreaStatusViewModel and a
 * ConfigSource, both looked up from the calling scope.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class GroupDataViewModelFactory extends Lambda implements Function2 {
    public static final GroupDataViewModelFactory INSTANCE = new GroupDataViewModelFactory();

    GroupDataViewModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scopeReceiver = (Scope) obj;
        DefinitionParameters definitionArguments = (DefinitionParameters) obj2;
        Preconditions2.checkNotNullParameter(scopeReceiver, "$receiver");
        Preconditions2.checkNotNullParameter(definitionArguments, "it");
        // ActionRegistrar registers FreaStatusViewModel as Kind.Factory. With that module loaded,
        // each GroupDataViewModel receives a freshly provided FreaStatusViewModel instead of a
        // shared one.
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) scopeReceiver.get(Reflection.getOrCreateKotlinClass(FreaStatusViewModel.class), null, null);
        // ConfigSource is resolved second, inside the constructor call.
        return new GroupDataViewModel(freaStatusViewModel, (ConfigSource) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, null));
    }
}
