/*
 * Shares one process-wide Clock taken from DefaultClock, and declares Converter, which turns a
 * Result subtype into a value of type T.
 */
package app.core;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class Constants {

    public interface Converter<R extends Result, T> {
        T convert(R result);
    }

    public static final Clock DEFAULT_CLOCK;

    static {
        DEFAULT_CLOCK = DefaultClock.getInstance();
    }
}
