package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import kotlin.Unit;

/**
 * Whether the identity provider's app is installed (IsIdpAppInstalledUseCase). The app is the
 * one the product's store link names (its id parameter); without a store link there is none.
 */
public final class IdpPackageCheck extends LiveTaskRunner<Unit, Boolean> {
    private final ConfigSource configSource;
    private final Context context;

    public IdpPackageCheck(ConfigSource configSource, Context context) {
        Preconditions2.checkNotNullParameter(configSource, "configSource");
        Preconditions2.checkNotNullParameter(context, "context");
        this.configSource = configSource;
        this.context = context;
    }

    /** The identity app's package: the id parameter of the product's store link, or null. */
    static String idpPackage(ConfigSource configSource) {
        String storeUrl = configSource.getStoreUrl();
        if (storeUrl == null || storeUrl.isEmpty()) {
            return null;
        }
        return Uri.parse(storeUrl).getQueryParameter("id");
    }

    @Override
    public final Boolean execute(Unit parameters) {
        String packageName = idpPackage(this.configSource);
        if (packageName == null) {
            return false;
        }
        try {
            this.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
