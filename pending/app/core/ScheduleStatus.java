package app.core;

import java.util.Calendar;
import java.util.Date;

/**
 * The next run is exposed as both Date and Calendar. The last run and the interval are plain
 * longs.
 */
public interface ScheduleStatus extends VpnStateListener {

     boolean isScheduled();
     void reset();
     void schedule();
     Date getNextRunDate();
     Calendar getNextRun();
     long getLastRun();
     long getInterval();
}
