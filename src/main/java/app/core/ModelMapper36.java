/*
 * Koin definition lambda that resolves PrivacyRepository and ConnectionPresenter from the
 * receiving Scope and returns a new PrivacyStatusViewModel taking them in that order.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ModelMapper36 extends Lambda implements Function2 {

    public static final ModelMapper36 INSTANCE = new ModelMapper36();

    @Override
    public final Object invoke(Object object, Object object2) {
        Scope scopeReceiver = (Scope) object;
        DefinitionParameters scopeParams = (DefinitionParameters) object2;
        Preconditions2.checkParameter(scopeReceiver, "$receiver");
        Preconditions2.checkParameter(scopeParams, "it");
        // These are two independent scope lookups, each unqualified and without parameters.
        // PrivacyRepository is fetched before ConnectionPresenter, and if either lookup fails the
        // view model is never constructed.
        return new PrivacyStatusViewModel((PrivacyRepository) scopeReceiver.get(Reflection.getOrCreateKotlinClass(PrivacyRepository.class), null, null), (ConnectionPresenter) scopeReceiver.get(Reflection.getOrCreateKotlinClass(ConnectionPresenter.class), null, null));
    }

    ModelMapper36() {
        super(2);
    }
}
