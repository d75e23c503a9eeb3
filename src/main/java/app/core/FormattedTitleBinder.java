/*
 * Builds an AvenueHomeViewModel as a Koin definition function; its first argument is a title
 * string formatted from configuration. It reads a format template and a portal URL from
 * ConfigSource and a tenant name from SettingsStore2, formats them, then resolves five more
 * dependencies from the same Scope and passes everything to the constructor. Formatting comes
 * before the other lookups, so a template that String.format rejects throws before any of them
 * run.
 */
package app.core;

import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.StringCompanionObject;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class FormattedTitleBinder extends Lambda implements Function2 {
    public static final FormattedTitleBinder INSTANCE = new FormattedTitleBinder();
    
    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        Scope receiver = (Scope)scopeObject;
        DefinitionParameters params = (DefinitionParameters)paramsObject;
        if (receiver == null) {
            Preconditions2.checkParam("$receiver");
        }
        
        if (params == null) {
            Preconditions2.checkParam("it");
        }
        
        StringCompanionObject environment = StringCompanionObject.INSTANCE;
        // This null qualifier and parameter supplier are reused by every lookup below, including
        // the two separate ConfigSource lookups inside the format call. If ConfigSource is
        // registered as a factory, the template and the portal URL therefore come from two
        // different instances.
        Qualifier qualifier = (Qualifier)null;
        Function0 defaultParameters = (Function0)null;
        // getClientUrlTemplate() is applied to two arguments, the portal URL and then the SettingsStore2
        // value. For example, "%s - %s" with "A" and "B" gives "A - B". A format that asks for a
        // third argument throws MissingFormatArgumentException. Arrays.copyOf with length 2 keeps
        // exactly the two arguments.
        String title = String.format(((ConfigSource)receiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, defaultParameters)).getClientUrlTemplate(), Arrays.copyOf(new Object[]{((ConfigSource)receiver.get(Reflection.getOrCreateKotlinClass(ConfigSource.class), qualifier, defaultParameters)).getPortalUrl(), ((SettingsStore2)receiver.get(Reflection.getOrCreateKotlinClass(SettingsStore2.class), qualifier, defaultParameters)).getTenantName()}, 2));
        // checkExpressionValue receives the formatted title together with a label for the
        // expression that produced it, before the title is used as the first constructor argument.
        Preconditions2.checkExpressionValue(title, "java.lang.String.format(format, *args)");
        // These five lookups run only after the title has been formatted, and they follow the
        // constructor's argument order.
        GetCcrAccessTokenUseCase getCcrAccessTokenUseCase = (GetCcrAccessTokenUseCase) receiver.get(Reflection.getOrCreateKotlinClass(GetCcrAccessTokenUseCase.class), qualifier, defaultParameters);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) receiver.get(Reflection.getOrCreateKotlinClass(NavigateManuallyUseCase.class), qualifier, defaultParameters);
        AppResetTask appResetTask = (AppResetTask) receiver.get(Reflection.getOrCreateKotlinClass(AppResetTask.class), qualifier, defaultParameters);
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) receiver.get(Reflection.getOrCreateKotlinClass(FreaStatusViewModel.class), qualifier, defaultParameters);
        ResponseBodyReader responseBodyReader = (ResponseBodyReader) receiver.get(Reflection.getOrCreateKotlinClass(ResponseBodyReader.class), qualifier, defaultParameters);
        // The title is passed as an immutable String, so it is fixed at creation; later changes to
        // the tenant name or the configuration do not reach an existing view model.
        return new AvenueHomeViewModel(title, getCcrAccessTokenUseCase, navigateManuallyUseCase, appResetTask, freaStatusViewModel, responseBodyReader);
    }

    FormattedTitleBinder() {
        super(2);
    }
}
