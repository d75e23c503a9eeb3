package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The values read from a server's XML answer, keyed by their tag path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmlStringParserTest {

    @Test
    public void anElementsTextKeepsItsEntitiesAndTheTextAroundAComment() throws Exception {
        String xml = "<avupdate><services><url>https://portal.example/?a=1&amp;b=2<!-- note -->&amp;c=3</url></services></avupdate>";
        XmlStringParser parser = new XmlStringParser(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        assertEquals("https://portal.example/?a=1&b=2&c=3", parser.values.get("avupdate_services_url"));
    }
}
