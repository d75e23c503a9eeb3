package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Creator for BrowserController, which needs AppSettings and AboutSafeBankingService.
 */
final class ItemPairWriterTwo extends Lambda implements Function2<Scope, HuaweiInstructionsProvider.ScopeParams, BrowserController> {

    public static final ItemPairWriterTwo INSTANCE = new ItemPairWriterTwo();

    ItemPairWriterTwo() {
        super(2);
    }

    @Override
    public final BrowserController invoke(Scope scopeReceiver, HuaweiInstructionsProvider.ScopeParams scopeParams) {
        Intrinsics.checkNotNullParameter(scopeReceiver, "$receiver");
        Intrinsics.checkNotNullParameter(scopeParams, "it");
        // The lookups run in this order. If the AppSettings lookup throws, AboutSafeBankingService
        // is never requested and no controller is built.
        AppSettings appSettings = (AppSettings) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AppSettings.class), (ActionListener) null, (Function0) null);
        AboutSafeBankingService aboutSafeBankingService = (AboutSafeBankingService) scopeReceiver.get(Reflection.getOrCreateKotlinClass(AboutSafeBankingService.class), (ActionListener) null, (Function0) null);
        return new BrowserController(appSettings, aboutSafeBankingService);
    }
}
