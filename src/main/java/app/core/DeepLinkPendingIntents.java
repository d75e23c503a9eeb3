/*
 * Builds launch intents and pending intents that reopen the app's own launcher activity with a
 * navigation target and its arguments as extras. pendingIntentFor passes the intent from intentFor
 * to a TaskStackBuilder, then turns the builder's intent array into an immutable activities
 * PendingIntent whose request code comes from the arguments or the target.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class DeepLinkPendingIntents implements NavigationLauncher {
    private final Context context;

    public DeepLinkPendingIntents(final Context context) {
        this.context = context;
    }

    @Override
    public final PendingIntent pendingIntentFor(final NavigationTarget navigationTarget, final Bundle bundle) {
        // The request code comes from the bundle's "unique_id_extra" int when a bundle is given
        // (Bundle.getInt yields 0 if the key is absent), else from the target's ordinal; e.g. a
        // null bundle and a target with ordinal 3 give request code 3.
        final Integer resultCode = (bundle != null) ? Integer.valueOf(bundle.getInt("unique_id_extra")) : ((navigationTarget != null) ? Integer.valueOf(navigationTarget.ordinal()) : null);
        // The code is null only when both arguments are null, and then TARGET_NOT_DEFINED's
        // ordinal is used.
        final int intValue = (resultCode != null) ? resultCode : NavigationTarget.TARGET_NOT_DEFINED.ordinal();
        final TaskStackBuilder builder = new TaskStackBuilder(this.context).write(this.intentFor(navigationTarget, bundle));
        if (builder.mIntents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        final ArrayList<Intent> intentList = builder.mIntents;
        final Intent[] array = new Intent[intentList.size()];
        final Intent[] array2 = intentList.toArray(array);
        // The first intent is replaced by a flagged copy rather than changed in place, so the
        // intent stored in the builder keeps its own flags.
        array2[0] = new Intent(array2[0]).addFlags(268484608);
        // Both branches build the same PendingIntent; the newer overload only adds a null options
        // argument.
        if (Build.VERSION.SDK_INT >= 16) {
            return PendingIntent.getActivities(builder.mSourceContext, intValue, array2, 134217728 | PendingIntent.FLAG_IMMUTABLE, null);
        }
        return PendingIntent.getActivities(builder.mSourceContext, intValue, array2, 134217728 | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public final Intent intentFor(final NavigationTarget navigationTarget, final Bundle bundle) {
        final Intent launchIntent = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
        // The launcher intent is copied, so the extras and flags added below go onto a new object.
        final Intent intent = new Intent(launchIntent);
        if (navigationTarget != null) {
            intent.putExtra("intent_extra_deep_link", (Serializable)navigationTarget);
        }
        if (bundle != null) {
            intent.putExtra("intent_extra_deep_link_arguments", bundle);
        }
        intent.addFlags(268484608);
        return intent;
    }
}
