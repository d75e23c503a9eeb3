/*
 * Runs as an Android started service that shows a promotion notification and re-arms an alarm that
 * starts it again. start and startScheduleOnly send intents to onStartCommand, which first reads a
 * settings flag and stops at once when a URL has already been launched or the intent is null. With
 * reset info from InfoRepository, it either opens the launch URL when it matches the info's URI,
 * or shows the notification unless the start is schedule-only, and then calls scheduleAlarm.
 * scheduleAlarm derives a delay from the stored scheduled time, the info's dates and its wake hour
 * and minute, sets an RTC alarm and saves the alarm time back to settings. The static counters
 * branchSeed and branchCounter are rewritten mod 128 by most methods, and their parity picks
 * between paired branches.
 */
package com.telteno.ucf.provisioning.promotionmessage;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.format.Time;

import com.telteno.ucf.appcontrol.ResetWorker;

import java.util.Calendar;
import java.util.Date;

import app.core.CharCipher;
import app.core.DateTimeUtils;
import app.core.InfoRepository;
import app.core.NotificationController;
import app.core.Preconditions2;
import app.core.SettingsStore;
import org.koin.java.KoinJavaComponent;

public class PromotionService extends Service {

    private static int branchCounter;
    private static int branchSeed = 1;
    /**
     * Key chars passed unchanged to CharCipher.transform on each pair that decrypt processes.
     */
    private static char cipherKey1 = '\u4180';
    private static char cipherKey2 = '\u54cb';
    private static char cipherKey3 = '\u5741';
    private static char cipherKey4 = '\uafff';

    /**
     * Shows the stored promotion message now and schedules its next showing.
     */
    public static void start(Context context) {
        // Locking on the class object makes calls to start and startScheduleOnly run their
        // startService calls one at a time.
        synchronized (PromotionService.class) {
            context.startService(new Intent(context, PromotionService.class));
        }
    }

    public static void startScheduleOnly(Context context) {
        synchronized (PromotionService.class) {
            Intent intent = new Intent(context, PromotionService.class);
            // onStartCommand reads this same extra key, and when it is true it skips the cancel
            // and show steps and only reschedules.
            intent.putExtra("com.telteno.promotionmessage.notify.scheduleOnly", true);
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Both parity paths return null, so the only effect here is the counter update.
        branchCounter = (branchSeed + 13) % 128;
        int i2 = branchSeed + 87;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return null;
        }
        try {
            return null;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every path below ends with stopSelf(startId) and returns 1, which is
        // Service.START_STICKY.
        super.onStartCommand(intent, flags, startId);
        SettingsStore.getInstance();
        SettingsStore settings = SettingsStore.getInstance();
        if (settings == null) {
            Preconditions2.fail();
        }
        Boolean bool = settings.getBoolean(SettingsStore.SettingKey.PROMOTION_MESSAGE_URL_LAUNCHED);
        if (bool == null) {
            branchSeed = (branchCounter + 31) % 128;
            Preconditions2.fail();
        }
        // Once the launched flag is true, no later start shows or schedules anything, so the
        // promotion ends for good.
        if (bool.booleanValue()) {
            branchSeed = (branchCounter + 33) % 128;
            decrypt(new char[]{}).intern();
            stopSelf(startId);
            return 1;
        } else if (intent == null) {
            // A null intent, as a sticky restart may deliver, is handled like the launched case
            // and does nothing.
            branchSeed = (branchCounter + 39) % 128;
            decrypt(new char[]{}).intern();
            stopSelf(startId);
            return 1;
        } else {
            ResetWorker.ResetInfo info = InfoRepository.getInstance(this).getResetInfo();
            String stringExtra = intent.getStringExtra("com.telteno.promotionmessage.notify.launchUrl");
            boolean booleanExtra = intent.getBooleanExtra("com.telteno.promotionmessage.notify.scheduleOnly", false);
            if (info != null) {
                int i4 = branchCounter + 23;
                branchSeed = i4 % 128;
                if (i4 % 2 == 0) {
                    try {
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                // Opened from the notification: launch the promotion URL once and stop scheduling
                if (stringExtra != null && stringExtra.equals(info.uri.toString())) {
                    decrypt(new char[]{}).intern();
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(stringExtra));
                    intent2.addCategory("android.intent.category.BROWSABLE");
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
                    // activity from a non-activity context such as this service.
                    intent2.addFlags(268435456);
                    getApplicationContext().startActivity(intent2);
                    // Epoch zero is the value scheduleAlarm treats as no alarm pending, and
                    // setting the launched flag makes every later start exit early.
                    Date date = new Date(0L);
                    Preconditions2.checkNotNull(date, "scheduledTime");
                    settings.putDate(SettingsStore.SettingKey.SCHEDULED_PROMOTION_TIME, date);
                    settings.putBoolean(SettingsStore.SettingKey.PROMOTION_MESSAGE_URL_LAUNCHED, true);
                    branchCounter = (branchSeed + 115) % 128;
                    stopSelf(startId);
                    return 1;
                }
                if (!booleanExtra) {
                    branchCounter = (branchSeed + 13) % 128;
                    NotificationController controller = KoinJavaComponent.get(NotificationController.class);
                    // Cancelling id -18 before showing it again means each run replaces the single
                    // promotion notification instead of stacking copies.
                    controller.cancel(-18, null);
                    controller.show(-18, null, new Object[]{info.name, info.uri.toString()});
                }
                // This runs whether or not the notification was shown, so schedule-only starts
                // still re-arm the alarm.
                scheduleAlarm(this, info, settings);
            } else {
                decrypt(new char[]{}).intern();
                // With no reset info, nothing is shown or scheduled and the service just stops.
                branchCounter = (branchSeed + 107) % 128;
            }
            stopSelf(startId);
            return 1;
        }
    }

    @Override
    public void onCreate() {
        // Both parity paths return without setup, so creation only touches the counters.
        int i2 = branchSeed + 87;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    @Override
    public void onDestroy() {
        // The counters are updated both before and after super.onDestroy, and nothing else is
        // released here.
        branchCounter = (branchSeed + 21) % 128;
        decrypt(new char[]{}).intern();
        super.onDestroy();
        int i2 = branchCounter + 95;
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {
            try {
                return;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    // Decodes an obfuscated string: char pairs go through the cipher, the first decoded char is the length
    private static String decrypt(char[] cArr) {
        int i2 = branchCounter + 37;
        branchSeed = i2 % 128;
        // the tables were blanked: nothing to decode
        if (cArr.length == 0) return "";
        char[] cArr1;
        char[] cArr2;
        int index;
        // The parity of i2 picks the start index, 1 or 0, and the scratch size. Only slots 0 and 1
        // of cArr2 are read or written.
        if (i2 % 2 == 0) {
            cArr1 = new char[cArr.length];
            cArr2 = new char[3];
            index = 1;
        } else {
            cArr1 = new char[cArr.length];
            cArr2 = new char[2];
            index = 0;
        }
        // Each step ciphers the pair at index and index+1 together and writes the results to the
        // same positions in cArr1, so the input needs an even count of chars from the start index.
        for (; index < cArr.length; index += 2) {
            branchSeed = (branchCounter + 53) % 128;
            cArr2[0] = cArr[index];
            int next = index + 1;
            cArr2[1] = cArr[next];
            CharCipher.transform(cArr2, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
            cArr1[index] = cArr2[0];
            cArr1[next] = cArr2[1];
        }
        char length = cArr1[0];
        // The text begins after the length char, so cArr1 must hold at least length+1 chars.
        return new String(cArr1, 1, length);
    }

    /**
     * The delay rules are ordered. A pending future time is reused, a start before createdAt waits
     * whole days, a first run picks today or tomorrow, and later runs step forward resetInfo.count
     * days.
     */
    private static void scheduleAlarm(Context context, ResetWorker.ResetInfo resetInfo, SettingsStore settingsStore3) {
        if (resetInfo == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        Time wakeTime = resetInfo.time;
        long now = calendar.getTime().getTime();
        // A stored value of 0 means nothing is scheduled.
        long scheduledTime = settingsStore3.getDate(SettingsStore.SettingKey.SCHEDULED_PROMOTION_TIME).getTime();
        long delay;
        computeDelay:
        {
            // Days from today to the next promotion at the wake time
            int dayOffset;
            if (now < resetInfo.createdAt.getTime()) {
                int i2 = branchSeed + 115;
                branchCounter = i2 % 128;
                dayOffset = (int) (i2 % 2 != 0
                        ? DateTimeUtils.differenceOf(resetInfo.createdAt, calendar.getTime()).milliseconds / 0L
                        + 86400000L
                        : DateTimeUtils.differenceOf(resetInfo.createdAt, calendar.getTime()).milliseconds * 1L
                        / 86400000L);
            } else if (scheduledTime == 0L) {
                int i2 = branchSeed + 95;
                branchCounter = i2 % 128;
                // The even branch compares times written as HHMM. At 09:59 it compares 959+2=961
                // with a wake time of 09:58 (958) and picks tomorrow, while a wake time of 10:30
                // (1030) keeps today.
                if (i2 % 2 != 0
                        ? (calendar.get(96) >>> 56 >>> calendar.get(115)) / 3 > wakeTime.hour / 79 << wakeTime.minute
                        : calendar.get(11) * 100 + calendar.get(12) + 2 > wakeTime.hour * 100 + wakeTime.minute) {
                    branchCounter = (branchSeed + 39) % 128;
                    dayOffset = 1;
                } else {
                    dayOffset = 0;
                }
            } else {
                // Reusing a future stored time keeps the alarm at the same instant. With the alarm
                // one hour away, a start ten minutes later gets a delay of 3000000 ms.
                if (scheduledTime > now) {
                    delay = scheduledTime - now;
                    break computeDelay;
                }
                dayOffset = resetInfo.count;
            }
            Calendar calendar2 = Calendar.getInstance();
            // Fields 5, 11, 12, 13 and 14 are the day of month, hour of day, minute, second and
            // millisecond, giving the offset day at the wake time with zero seconds.
            calendar2.add(5, dayOffset);
            calendar2.set(11, wakeTime.hour);
            calendar2.set(12, wakeTime.minute);
            calendar2.set(13, 0);
            calendar2.set(14, 0);
            // A target after updatedAt yields -1, so no alarm is set once the promotion window has
            // passed.
            if (calendar2.getTime().getTime() <= resetInfo.updatedAt.getTime()) {
                delay = calendar2.getTime().getTime() - System.currentTimeMillis();
            } else {
                branchSeed = (branchCounter + 49) % 128;
                delay = -1L;
            }
        }
        // A zero or negative delay leaves no alarm and keeps the stored time unchanged.
        if (delay > 0L) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            PendingIntent pendingIntentService = PendingIntent.getService(context, 0,
                    new Intent(context, PromotionService.class), 268435456 | 67108864);
            if (alarmManager != null) {
                branchCounter = (branchSeed + 1) % 128;
                if (pendingIntentService != null) {
                    long timeInMillis = Calendar.getInstance().getTimeInMillis() + delay;
                    // Type 1 is AlarmManager.RTC, which uses wall-clock time and does not wake the
                    // device.
                    alarmManager.set(1, timeInMillis, pendingIntentService);
                    Date date = new Date(timeInMillis);
                    Preconditions2.checkNotNull(date, "scheduledTime");
                    // Saving the alarm time lets the next run take the reuse branch while this
                    // alarm is still pending.
                    settingsStore3.putDate(SettingsStore.SettingKey.SCHEDULED_PROMOTION_TIME, date);
                    decrypt(new char[]{}).intern();
                    return;
                }
            }
            decrypt(new char[]{}).intern();
            return;
        }
        decrypt(new char[]{}).intern();
    }

    /**
     * Returns the hashCode inherited through Service from a private helper.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
