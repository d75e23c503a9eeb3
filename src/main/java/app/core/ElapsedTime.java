/*
 * Static helpers for two clocks: wall-clock time from System.currentTimeMillis, given here in
 * whole seconds, and elapsed realtime in millis from SystemClock, which keeps counting through
 * deep sleep and is unaffected by wall-clock changes. The remaining methods are aliases that
 * forward to millisSince, adjustedElapsed or the start time, which is captured when the class is
 * first initialised.
 */
package app.core;

import android.os.SystemClock;

public final class ElapsedTime {
    private static long startTime = SystemClock.elapsedRealtime();

    public static long secondsSince(long epochSeconds) {
        // Integer division drops the milliseconds, so a value up to a second old can read as 0.
        return (System.currentTimeMillis() / 1000) - epochSeconds;
    }

    public static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    public static long millisSince(long elapsedMillis) {
        return SystemClock.elapsedRealtime() - elapsedMillis;
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public static long getStartTime() {
        return startTime;
    }

    // Converts a wall-clock timestamp in millis to the elapsed-realtime base; 0 if not in the past
    public static long adjustedElapsed(long wallClockMillis) {
        long age;
        // A timestamp 5000 ms in the past gives elapsedRealtime() - 5000; a future timestamp, one
        // equal to now or a value of 0 or less gives 0.
        if (wallClockMillis > 0 && (age = System.currentTimeMillis() - wallClockMillis) > 0) {
            return SystemClock.elapsedRealtime() - age;
        }
        return 0L;
    }

    // The names the VPN SDK calls: now() is elapsed realtime in millis, the others millis since it.
    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    public static long since(long elapsedMillis) {
        return millisSince(elapsedMillis);
    }

    public static long elapsedSince(long elapsedMillis) {
        return millisSince(elapsedMillis);
    }

    public static long elapsed(long elapsedMillis) {
        return millisSince(elapsedMillis);
    }

    public static long read(long elapsedMillis) {
        return millisSince(elapsedMillis);
    }

    public static long startTime() {
        return startTime;
    }

    public static long toElapsedRealtime(long wallClockMillis) {
        return adjustedElapsed(wallClockMillis);
    }
}
