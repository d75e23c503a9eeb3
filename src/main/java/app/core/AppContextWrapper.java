/*
 * Exposes the application context of whatever Context it is given, so holding it does not keep an
 * Activity alive.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context context) {
        super(context.getApplicationContext());
    }
}
