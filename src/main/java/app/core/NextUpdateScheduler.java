/*
 * Works out how many milliseconds to wait before the next update check. defaultDelay reads the
 * last update date and any scheduled time from the inherited config. An existing schedule wins;
 * otherwise the check lands about a day out, spread by a random offset once an update has run. The
 * random source is seeded from the clock when the scheduler is built.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public final class NextUpdateScheduler extends UpdateScheduler {

    private static int[] keyTable = {};

    private final Random random;
    private final MspConfig mspConfig;

    public NextUpdateScheduler(Context context, SettingsStore settingsStore, Scheduler scheduler, UpdateManager updateManager, MspConfig mspConfig) {
        super(context, settingsStore, scheduler, updateManager);
        this.random = new Random(System.currentTimeMillis());
        this.mspConfig = mspConfig;
    }



    @Override
    public final long defaultDelay() {

        decodeText(Color.blue(0) + 26, new int[]{}).intern();
        Calendar NOW = Calendar.getInstance();

        final Date NEXT_UPDATE = config.getDate(SettingsStore.SettingKey.LAST_UPDATE_DATE);
        final Date SCHEDULE_DATE = config.getDate(SettingsStore.SettingKey.SCHEDULED_UPDATE_TIME);

        // An update has run before and a time is already scheduled: wait until then
        if (NEXT_UPDATE.getTime() != 0L && SCHEDULE_DATE.getTime() != 0L) {
            // Reached only when both dates are nonzero; the result is negative when the scheduled
            // time has already passed.
            final long scheduleTime = SCHEDULE_DATE.getTime();

            final DateFormat DATE_FORMAT = DateFormat.getDateTimeInstance();
            DATE_FORMAT.format(SCHEDULE_DATE);

            return scheduleTime - NOW.getTime().getTime();
        }

        final Date dateNow = NOW.getTime();
        final long startTime = dateNow.getTime();

        // Next check one day from now
        NOW.add(Calendar.MINUTE, 1440);
        final int SECS_TO_3 = 3 * 3600;
        if (NEXT_UPDATE.getTime() != 0L) {
            // After the first update, move the check to a random time in a nine-hour window
            // starting three hours earlier
            int add = random.nextInt(SECS_TO_3 * 3);
            // nextInt returns 0 to 32399 seconds, so the delay spans 21 h to just under 30 h; for
            // example, a draw of 10800 gives exactly 24 h.
            NOW.add(Calendar.HOUR_OF_DAY, -3);

            NOW.add(Calendar.SECOND, add);
        }

        DateFormat DATE_FORMAT2 = DateFormat.getDateTimeInstance();
        DATE_FORMAT2.format(NOW.getTime());

        // startTime was taken before NOW was moved, so the difference is the total shift applied
        // above.
        return NOW.getTime().getTime() - startTime;
    }


    // Decodes an obfuscated string, two input ints per four characters
    private static String decodeText(int length, int[] input) {
        // The text is blank in this build.
        if (input.length == 0) {
            return "";
        }
        // Each int carries two chars, high 16 bits first, and two ints form one four-char block,
        // so input must have an even length or input[currentBlock + 1] runs past the end.
        int currentBlock, nextBlock;
        char[] block = new char[4];
        final int length3 = input.length;
        // the tables were blanked: nothing to decode
        if (length3 == 0) return "";
        final int length4 = length3 << 1;
        char[] out = new char[length4];
        // Works on a copy, so whatever BlockCipher.read does to the table never reaches the static
        // field.
        int[] keyTable = (int[]) NextUpdateScheduler.keyTable.clone();

        {
            currentBlock = 0;
            while (currentBlock < length3) {
                block[0] = (char) (input[currentBlock] >> 16);
                block[1] = (char) (input[currentBlock]);
                block[2] = (char) (input[currentBlock + 1] >> 16);
                block[3] = (char) (input[currentBlock + 1]);

                BlockCipher.read(block, keyTable, false);

                nextBlock = currentBlock << 1;
                out[nextBlock] = block[0];
                out[nextBlock + 1] = block[1];
                out[nextBlock + 2] = block[2];
                out[nextBlock + 3] = block[3];
                currentBlock += 2;
            }
        }
        {
            // Only the first length chars are kept: four ints give eight chars, and a length of 6
            // drops the last two. A length beyond twice the input size throws.
            return new String(out, 0, length);
        }
    }
}
