package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.R;
public class HalfDailyReceiver extends BroadcastReceiver {
    private static int seed = 1;
    private static int temp;

    @Override
    public void onReceive(Context context, Intent intent) {
        temp = (seed + 107) % 128;
        // Determine if this is a half-daily event
        boolean isHalfDailyEvent = ("com.telteno.vpn.core.HALF_DAILY_EVENT".equals(intent.getAction())
                ? (char) '.'
                : (char) 8) != 8;

        // Only handle the half-daily event
        if ((isHalfDailyEvent ? '\'' : 'x') != 'x') {
            temp = (seed + 53) % 128;
            // Log the half-daily event
            AppLogger.info(decode("").intern(), "half-daily");

            // Get the VPN service and request a refresh
            VpnApplication.getVpnService().timedRefresh(79200L, null);

            // Update the VPN service mode
            VpnApplication.getVpnService().scheduleRefresh(0);
        }
        seed = (temp + 21) % 128;
    }

    /**
     * Schedules half-daily events using an AlarmManager.
     *
     * @param context The context.
     */
    public static void schedule(Context context) {
        seed = (temp + 19) % 128;

        // Get the AlarmManager system service
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // Define the intent for the alarm
            Intent intent = new Intent(context, HalfDailyReceiver.class);
            intent.setAction("com.telteno.vpn.core.HALF_DAILY_EVENT");

            // Check if the alarm is already scheduled
            if ((PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) == null ? 'K' : 0) == 'K') {
                temp = (seed + 17) % 128;
                // Schedule the alarm with a repeating interval of half a day
                alarmManager.setInexactRepeating(
                        AlarmManager.ELAPSED_REALTIME,        // Base clock type
                        ElapsedTime.now() + 15 * 60 * 1000, // Trigger time
                        AlarmManager.INTERVAL_HALF_DAY,       // Interval
                        PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                );

                AppLogger.debug(decode("").intern(), "alarm scheduled ");
                return;
            }
            AppLogger.debug(decode("").intern(), "alarm already scheduled");
        }
    }

    // Decodes an obfuscated string constant
    private static String decode(String encoded) {
        int counter = seed + 33;
        temp = counter % 128;
        int parity = counter % 2;
        char[] chars = encoded.toCharArray();
        if (chars.length < 4) {
            return "";
        }
        char[] decoded = R.If.IconCompatParcelizer(5277825436187071077L, chars);
        temp = (seed + 117) % 128;
        for (int i = 4; i < decoded.length; i++) {
            seed = (temp + 43) % 128;
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * 5277825436187071077L);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
