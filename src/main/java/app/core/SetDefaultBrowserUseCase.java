package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;

/**
 * BrowserStatusViewModel: opens the system's default-apps settings, where the user picks the app's
 * safe browser as the default browser.
 */
public final class SetDefaultBrowserUseCase extends LiveTaskRunner<Unit, Unit> {
    private final Context context;

    public SetDefaultBrowserUseCase(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final Unit execute(Unit parameters) {
        Intent settings = new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS);
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(settings);
        return Unit.INSTANCE;
    }
}
