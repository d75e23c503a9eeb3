/*
 * Builds a ContentLoader from an OpenLinkUseCase resolved from the Koin scope.
 * SettingsScreenRegistrar installs INSTANCE as a factory definition.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class SettingsScreenBuilderOne extends Lambda<ContentLoader> implements Function2<Scope, DefinitionParameters, ContentLoader> {
    public static final SettingsScreenBuilderOne INSTANCE = new SettingsScreenBuilderOne();


    SettingsScreenBuilderOne() {
        super(2);
    }

    @Override
    public final ContentLoader invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Like OpenLinkViewModel, it needs only OpenLinkUseCase, resolved without a qualifier.
        return new ContentLoader((OpenLinkUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class), null, null));
    }
}
