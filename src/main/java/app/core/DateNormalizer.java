package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A date reduced to its day (UTC, yyyy-MM-dd), so two expiry dates of the same day compare equal;
 * "null" for no date.
 */
final class DateNormalizer {
    private DateNormalizer() {
    }

    static String normalize(Date date) {
        if (date == null) {
            return "null";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
