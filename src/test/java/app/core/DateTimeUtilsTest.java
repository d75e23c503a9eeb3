package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Licence dates as the operator server sends them, and the days since the last scan. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateTimeUtilsTest {

    @Test
    public void parsesLicenceDatesAndCountsDays() {
        Date start = DateTimeUtils.parseDate("01.03.2026", "dd.MM.yyyy");
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(2026, Calendar.MARCH, 1);
        assertEquals(expected.getTime(), start);
        assertNull(DateTimeUtils.parseDate("soon", "dd.MM.yyyy"));
        assertNull(DateTimeUtils.parseDate("", "dd.MM.yyyy"));

        assertEquals(3, DateTimeUtils.daysBetween(start, new Date(start.getTime() + 3 * 24 * 3600 * 1000L + 5000L)));
    }
}
