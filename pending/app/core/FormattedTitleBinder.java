package app.core;

import java.util.Arrays;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Factory for AvenueHomeViewModel, bound in ScreenRegistrar. It builds the title string before
 * constructing the view model.
 */
final class FormattedTitleBinder extends Lambda implements Function2 {
    public static final FormattedTitleBinder INSTANCE = new FormattedTitleBinder();
    
    @Override
    public final Object invoke(Object scopeObject, Object paramsObject) {
        ScopeReceiver receiver = (ScopeReceiver)scopeObject;
        NoOpRunnable params = (NoOpRunnable)paramsObject;
        if (receiver == null) {
            Preconditions2.checkParam("$receiver");
        }
        
        if (params == null) {
            Preconditions2.checkParam("it");
        }
        
        Environment2 environment = Environment2.DEFAULT;
        Hooks.ActionAux qualifier = (Hooks.ActionAux)null;
        Function0 defaultParameters = (Function0)null;
        // getFormatString() is applied to two arguments, the brand and then the SettingsStore2
        // value. For example, "%s - %s" with "A" and "B" gives "A - B". A format that asks for a
        // third argument throws MissingFormatArgumentException. Arrays.copyOf with length 2 keeps
        // exactly the two arguments.
        String title = String.format(((ConfigSource)receiver.resolve(LambdaScopeBuilder.kClass(ConfigSource.class), qualifier, defaultParameters)).getFormatString(), Arrays.copyOf(new Object[]{((ConfigSource)receiver.resolve(LambdaScopeBuilder.kClass(ConfigSource.class), qualifier, defaultParameters)).getBrand(), ((SettingsStore2)receiver.resolve(LambdaScopeBuilder.kClass(SettingsStore2.class), qualifier, defaultParameters)).getValue()}, 2));
        Preconditions2.checkExpressionValue(title, "java.lang.String.format(format, *args)");
        GetCcrAccessTokenUseCase getCcrAccessTokenUseCase = (GetCcrAccessTokenUseCase) receiver.resolve(LambdaScopeBuilder.kClass(GetCcrAccessTokenUseCase.class), qualifier, defaultParameters);
        NavigateManuallyUseCase navigateManuallyUseCase = (NavigateManuallyUseCase) receiver.resolve(LambdaScopeBuilder.kClass(NavigateManuallyUseCase.class), qualifier, defaultParameters);
        AppResetTask appResetTask = (AppResetTask) receiver.resolve(LambdaScopeBuilder.kClass(AppResetTask.class), qualifier, defaultParameters);
        FreaStatusViewModel freaStatusViewModel = (FreaStatusViewModel) receiver.resolve(LambdaScopeBuilder.kClass(FreaStatusViewModel.class), qualifier, defaultParameters);
        ResponseBodyReader responseBodyReader = (ResponseBodyReader) receiver.resolve(LambdaScopeBuilder.kClass(ResponseBodyReader.class), qualifier, defaultParameters);
        // The title is fixed at construction. A later change to the settings value appears only in
        // view models created afterwards.
        return new AvenueHomeViewModel(title, getCcrAccessTokenUseCase, navigateManuallyUseCase, appResetTask, freaStatusViewModel, responseBodyReader);
    }

    FormattedTitleBinder() {
        super(2);
    }
}
