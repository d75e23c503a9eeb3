package app.core;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Observes content changes and lets every item of the holder's list react to them.
 */
final class SettingsObserver extends ContentObserver {

    // The owning holder.
    private ServiceHolder holder;

    /**
     * Constructor. It consumes a holder and a handler.
     * @param sh the holder
     * @param h the handler
     */
    SettingsObserver(ServiceHolder sh, Handler h) {
        super(h);
        holder = sh;
    }

    /**
     * Invoked when the observed content changes. It updates every item of the list.
     * @param self ignored here
     */
    @Override
    public final void onChange(boolean self) {
        // The size is read once before the loop, so items added while the loop runs are not
        // updated.
        int size = ServiceHolder.getItemList(holder).items.size();
        for (int i = 0; i < size; i++) {
            // The list is fetched again from the holder on every pass instead of being held across
            // the loop.
            ItemList list = ServiceHolder.getItemList(holder);
            (i >= 0 && i < list.items.size() ? list.items.get(i) : null).update();
        }
    }
}
