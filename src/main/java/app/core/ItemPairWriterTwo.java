/*
 * Koin creator callback that builds a BrowserController from a SettingsStore and an
 * AboutSafeBankingService, both resolved from the scope. Both dependencies are fetched before the
 * constructor runs.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.parameter.DefinitionParameters;

final class ItemPairWriterTwo extends Lambda<BrowserController> implements Function2<Scope, DefinitionParameters, BrowserController> {

    public static final ItemPairWriterTwo INSTANCE = new ItemPairWriterTwo();

    ItemPairWriterTwo() {
        super(2);
    }

    @Override
    public final BrowserController invoke(Scope scopeReceiver, DefinitionParameters scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // The settings are resolved first and the service second, as separate statements. A
        // failure on the first lookup means the second is never attempted.
        SettingsStore appSettings = (SettingsStore) scopeReceiver.get(Reflection.getOrCreateKotlinClass(SettingsStore.class), (Qualifier) null, (Function0) null);
        AboutSafeBankingService aboutSafeBankingService = (AboutSafeBankingService) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AboutSafeBankingService.class), (Qualifier) null, (Function0) null);
        // Under a Single binding this constructor runs once, so the two dependencies it captures
        // are the ones seen on first resolution.
        return new BrowserController(appSettings, aboutSafeBankingService);
    }
}
