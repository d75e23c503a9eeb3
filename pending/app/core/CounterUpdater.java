/*
 * Adds a count of newly blocked sites to the unsafe-site total of the ProtectionController reached
 * through the BlockedCounter. It then posts the new total and stores it as JSON under
 * UNSAFE_SITES_BLOCKED.
 */
package app.core;

import androidx.lifecycle.LiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CounterUpdater extends Lambda implements Function1 {
    private BlockedCounter blockedCounter;

    CounterUpdater(BlockedCounter blockedCounter) {
        super(1);
        this.blockedCounter = blockedCounter;
    }

    // Adds the newly blocked sites to the counter and stores the total.
    @Override
    public final Object invoke(Object value) {
        int added = ((Number) value).intValue();
        // Reads the LiveData field directly; NOT_SET means no value has been set yet and counts as
        // 0.
        Object current = ((LiveData) blockedCounter.protectionController.unsafeSitesCounter).mData;
        Number number = (Long) (current == LiveData.NOT_SET ? null : current);
        // Example: a held value of 10 and an argument of 3 give 13; with no value yet the total is
        // 3.
        long total = (number == null ? Long.valueOf(0L) : number).longValue() + added;
        ProtectionController.getUnsafeSitesCounter(blockedCounter.protectionController).postValue(Long.valueOf(total));
        SettingsStore store = ProtectionController.getTelemetrySettings(blockedCounter.protectionController);
        store.store(TelemetrySettings.SettingKey.UNSAFE_SITES_BLOCKED,
                store.gson.toJson(Long.valueOf(total), long.class));
        return Unit.INSTANCE;
    }
}
