/*
 * Records a start instant and reports whether an hour has passed; a zero start, before start or
 * after reset, counts as elapsed.
 */
package app.core;

import app.core.R;
import com.google.android.gms.common.util.Clock;

final class ElapsedTimer {

    private final Clock clock;

    private long startTime;

    public ElapsedTimer(Clock clock) {

        R.a.write(clock);

        this.clock = clock;
    }

    public final void start() {
        this.startTime = this.clock.now();
    }

    public final void reset() {
        this.startTime = 0L;
    }

    public final boolean isOneHourElapsed(long timestamp) {

        if (this.startTime == 0L) {
            return true;
        } else {
            // 3600000 ms is one hour. For example, start 1000 and now 3601000 gives true.
            return this.clock.now() - this.startTime >= 3600000;
        }
    }
}
