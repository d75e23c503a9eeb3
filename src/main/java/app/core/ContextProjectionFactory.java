/*
 * Creates a PromotionEligibilityUseCase for Koin from a resolved TenantIdFilter, a newly made
 * MutableLiveData and a resolved EventPruner; ContextProjectionRegistry installs this body as a
 * factory definition, so each request runs it again.
 */
package app.core;

import android.content.Context;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;

final class ContextProjectionFactory extends Lambda implements Function2 {

    public static final ContextProjectionFactory INSTANCE = new ContextProjectionFactory();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scope = (Scope) object;
        DefinitionParameters params = (DefinitionParameters) object2;
        Preconditions2.checkNotNullParameter(scope, "$receiver");
        Preconditions2.checkNotNullParameter(params, "it");
        Qualifier qualifier = (Qualifier) null;
        Function0 parameters = (Function0) null;
        TenantIdFilter tenantIdFilter = (TenantIdFilter) scope.get(Reflection.getOrCreateKotlinClass(TenantIdFilter.class), qualifier, parameters);
        // The Context result is not kept, but the lookup still needs a Context definition in the
        // scope, or resolution fails before the use case is built.
        scope.get(Reflection.getOrCreateKotlinClass(Context.class), qualifier, parameters);
        // Created anew on every call with the initial value "0", so no two use cases made here
        // share this LiveData.
        MutableLiveData liveData = new MutableLiveData("0");
        EventPruner eventPruner = (EventPruner) scope.get(Reflection.getOrCreateKotlinClass(EventPruner.class), qualifier, parameters);
        return new PromotionEligibilityUseCase(tenantIdFilter, liveData, eventPruner);
    }

    ContextProjectionFactory() {
        super(2);
    }
}
