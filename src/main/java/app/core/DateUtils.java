package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * HTTP date helpers of the scanner.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static final class DateParser {

        private DateParser() {
        }

        /**
         * Seconds from now until the given HTTP date (RFC 1123, as in an Expires header); 0 when
         * the header is missing, unparsable or already past.
         */
        public static long parse(Date now, String httpDate) {
            if (httpDate == null) {
                return 0L;
            }
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                long seconds = (format.parse(httpDate.trim()).getTime() - now.getTime()) / 1000L;
                return seconds > 0L ? seconds : 0L;
            } catch (ParseException e) {
                return 0L;
            }
        }
    }
}
