/*
 * Sets the shared DirtyFlags.dirty flag to true whenever the observed content reports a change.
 */
package app.core;

import android.database.ContentObserver;
import android.os.Handler;

final class DirtyFlagObserver extends ContentObserver {
    DirtyFlagObserver(Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean z) {
        DirtyFlags.dirty.set(true);
    }
}
