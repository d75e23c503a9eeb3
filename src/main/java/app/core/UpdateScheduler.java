/*
 * Schedules the updater service with AlarmManager and keeps one process-wide instance in a static
 * field. Every public scheduling method ends in the private schedule(delay, serviceId). That
 * method builds a PendingIntent for UpdaterService, sets the alarm, records the planned time in
 * SettingsStore and registers the task runner as a listener on the Scheduler. clear undoes only
 * that last registration, and subclasses supply defaultDelay.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.telteno.ucf.provisioning.updater.UpdaterService;

import java.util.Calendar;
import java.util.Date;

public abstract class UpdateScheduler {

    public final SettingsStore config;
    private Context context;
    private Scheduler network;
    private TickListener taskRunner;

    private static UpdateScheduler instance;

    /**
     * Reads the static instance under the class lock. It is null until setInstance is called.
     */
    public static UpdateScheduler getInstance() {
        UpdateScheduler scheduler = null;
        synchronized (UpdateScheduler.class) {
            scheduler = instance;
        }
        return scheduler;
    }

    public static void setInstance(UpdateScheduler scheduler) {
        tick = (cursor + 91) % 128;
        instance = scheduler;
        tick = (cursor + 77) % 128;
    }

    protected abstract long defaultDelay();

    public UpdateScheduler(Context context, SettingsStore config,
                           Scheduler network,
                           TickListener task) {
        this.version = 1;
        this.context = context;
        this.config = config;
        this.network = network;
        this.taskRunner = task;
    }

    public final boolean scheduleWithDefaultDelay() {
        tick = (cursor + 49) % 128;
        decode(new char[]{}).intern();
        return (schedule(defaultDelay(), 1));
    }

    public final boolean scheduleWithDelay(long millis) {
        tick = (cursor + 63) % 128;
        // Every offset added to tick or cursor in this class is odd, and cursor only ever takes
        // tick plus 41, so cursor stays even and tick stays odd. With cursor 0, tick is 63 and
        // serviceId is 1.
        int serviceId = (tick % 2) != 0 ? 1 : 0;

        return schedule(millis, serviceId);
    }

    /**
     * Schedules the updater after the given delay (UpdaterService's retries).
     */
    public final boolean schedule(long millis) {
        return scheduleWithDelay(millis);
    }

    /**
     * Stops waiting for the network: the updater task no longer listens for connectivity ticks.
     */
    public final void clear() {
        network.removeListener(taskRunner);
    }

    private boolean schedule(long delay, int serviceId) {
        Intent intent = new Intent(context, UpdaterService.class);
        intent.putExtra("com.telteno.updater.UpdaterService.SERVICE_TYPE", serviceId);

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for the same
        // service intent, since extras do not count in that match. Each call therefore replaces
        // the previous alarm rather than adding one.
        PendingIntent pIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            tick = (cursor + 29) % 128;
            if ((tick % 2) == 0) {
            }
            if (pIntent!= null) {
                long future = Calendar.getInstance().getTimeInMillis() + delay;
                // RTC uses wall-clock time and does not wake the device, so the alarm may fire
                // late while the device sleeps. A delay of 3,600,000 ms sets the alarm one hour
                // after now.
                alarmManager.set(AlarmManager.RTC, future, pIntent);
                config.putDate(SettingsStore.SettingKey.SCHEDULED_UPDATE_TIME, new Date(future));
                Double.toString(new TimeSpan(delay).milliseconds * 1.0 / 3.6E06);
                decode(new char[]{}).intern();
                network.addListener(taskRunner);
                return true;
            }
        }

        // no alarm manager or no pending intent
        decode(new char[]{}).intern();
        // Failure leaves the stored time and the listener registration unchanged.
        tick = (cursor + 19) % 128;
        return false;
    }

    private final int version;
    private static int cursor;
    private static int tick = 1;
    // Decodes an obfuscated string: the first char is the seed for the rest.
    private static String decode(char[] argus) {
        cursor = (tick + 41) % 128;
        // the tables were blanked: nothing to decode
        if (argus.length == 0) return "";
        char seed = argus[0];
        char[] chars = new char[argus.length-1];
        int i1 = 1;
        while (i1 < argus.length) {
            tick = (cursor + 119) % 128;
            if (tick % 2 != 0) {
                chars[i1 - 1] = (char)(argus[i1] ^ i1 * seed ^ ETH);
                i1++;
            } else {
                chars[i1] = (char)((argus[i1] ^ i1 / seed) - ETH);
                i1 += 122;
            }
        }
        return new String(chars);
    }
    private static long ETH = -133666489238115967L;
}
