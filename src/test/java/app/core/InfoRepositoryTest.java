package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored promotion message and the reset information built from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfoRepositoryTest {

    private static void store(InfoRepository repository, String frequency) {
        repository.clearPromotionMessaging();
        String xml = "<messagelist><message><content>T2ZmZXI=</content><url>https://portal.example/offer</url>"
                + "<startdate>01.01.2020</startdate><enddate>31.12.2099</enddate><frequency>" + frequency + "</frequency>"
                + "<type>1</type><showninclientat>10:30</showninclientat></message><version>1</version></messagelist>";
        assertTrue(repository.savePromotionMessaging(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void nonNumericRandomLimitIsMissingInformation() {
        InfoRepository repository = InfoRepository.getInstance(RuntimeEnvironment.getApplication());
        store(repository, "2");
        assertEquals(2, repository.getResetInfo().count);
        store(repository, "daily");
        assertNull(repository.getResetInfo());
    }
}
