package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import kotlin.Unit;

/**
 * BrowserStatusViewModel: true when the app's safe browser is not the device's default handler of
 * web links, so the secure-browsing screen shows its "set as default" warning.
 */
public final class IsDefaultBrowserWarningRequiredUseCase extends LiveTaskRunner<Unit, Boolean> {
    private final Context context;

    public IsDefaultBrowserWarningRequiredUseCase(Context context) {
        Preconditions2.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final Boolean execute(Unit parameters) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo handler = this.context.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        String defaultPackage = handler != null && handler.activityInfo != null ? handler.activityInfo.packageName : null;
        return !this.context.getPackageName().equals(defaultPackage);
    }
}
