/*
 * Builds an OpenLinkViewModel around a single OpenLinkUseCase resolved from the Koin scope.
 * SettingsScreenRegistrar installs INSTANCE as a factory definition.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

final class SettingsScreenBuilderFive extends Lambda<OpenLinkViewModel> implements Function2<Scope, DefinitionParameters, OpenLinkViewModel> {
    public static final SettingsScreenBuilderFive INSTANCE = new SettingsScreenBuilderFive();


    SettingsScreenBuilderFive() {
        super(2);
    }

    @Override
    public final OpenLinkViewModel invoke(Scope $receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The one unqualified lookup means a missing OpenLinkUseCase binding fails construction.
        return new OpenLinkViewModel((OpenLinkUseCase) $receiver.get(Reflection.getOrCreateKotlinClass(OpenLinkUseCase.class), null, null));
    }
}
