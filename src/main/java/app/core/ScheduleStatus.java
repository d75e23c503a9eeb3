package app.core;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's clock ("fclock", SyncedClock): the current time, synced with an NTP server when
 * possible, and whether it is synced.
 */
public interface ScheduleStatus extends VpnStateListener {

     void sync();
     Date getDate();
     long getTimeMillis();
     long getUptimeMillis();
     Calendar getCalendar();
     boolean isSynced();
     void saveTimeOffset();
}
