package app.core;

import android.app.Application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.standins.StandIns;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cloud scan's ICAP exchange over TLS with the cloud scanner's stand-in (the scan service the token server hands out). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IcapClientTest {

    private static final URI SCAN = URI.create("icap://scan.service.example:1344/scan/respmod");
    /** The EICAR anti-virus test file's text. */
    static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";

    /** A file of size bytes with text at offset (none if null). */
    private static File sample(int size, String text, int offset) throws IOException {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) (i % 64);
        if (text != null) System.arraycopy(text.getBytes(StandardCharsets.US_ASCII), 0, data, offset, text.length());
        File f = File.createTempFile("sample", ".apk");
        f.deleteOnExit();
        Files.write(f.toPath(), data);
        return f;
    }

    /** A client as the scanner sets it up: TLS, and the token server's key for the scan service. */
    private static IcapClient client(int previewLength) {
        IcapClient client = new IcapClient();
        client.useTls = true;
        client.previewLength = previewLength;
        client.extraHeaders = Collections.singletonMap("X-Api-Key", StandIns.issue("icap-client"));
        return client;
    }

    @Test
    public void respmodSendsPreviewThenRestAfterContinueAndReadsVerdict() throws Exception {
        File file = sample(12000, EICAR, 9000);
        IcapClient client = client(4096);
        IcapClient.Outcome outcome = client.respmod(SCAN, file);

        assertEquals(IcapClient.Outcome.OK, outcome);
        assertEquals(Arrays.asList(100, 200), client.statusCodes);
        assertEquals("infected", client.responseHeaders.get("X-TelteNo-Scan-Result"));
        assertEquals("\"EICAR-Test-File\"", client.responseHeaders.get("X-TelteNo-Infection-Name"));
        assertTrue(StandIns.lines().contains("scan RESPMOD " + SCAN + " -> 200, infected: EICAR-Test-File (12000 bytes)"));
    }

    @Test
    public void cleanFileInThePreviewEndsTheCallWithNoContent() throws Exception {
        IcapClient client = client(4096);
        IcapClient.Outcome outcome = client.respmod(SCAN, sample(3000, null, 0));

        assertEquals(IcapClient.Outcome.OK, outcome);
        assertEquals(Arrays.asList(204), client.statusCodes);
        assertTrue(client.previewComplete);
        assertNull(client.responseHeaders.get("X-TelteNo-Scan-Result"));
    }

    @Test
    public void respmodWithoutPreviewAfterOneWithPreviewSendsNoPreviewHeader() throws Exception {
        IcapClient client = client(4096);
        client.respmod(SCAN, sample(3000, null, 0));
        client.previewLength = -1;
        // the whole file goes in one body, so the server answers at once and asks for nothing more
        assertEquals(IcapClient.Outcome.OK, client.respmod(SCAN, sample(12000, null, 0)));
        assertEquals(204, client.statusCode);
    }

    @Test
    public void optionsReadsTheServiceAndRejectsNonIcapReply() throws Exception {
        IcapClient client = client(-1);
        assertEquals(IcapClient.Outcome.OK, client.options(SCAN));
        assertEquals("RESPMOD", client.responseHeaders.get("Methods"));

        // the HTTPS port of the same host answers in HTTP
        assertEquals(IcapClient.Outcome.MALFORMED_REPLY, client(-1).options(URI.create("icap://scan.service.example:443/scan")));
        // and nothing listens on port 1
        assertEquals(IcapClient.Outcome.CANT_CONNECT, client(-1).options(URI.create("icap://scan.service.example:1/scan")));
    }
}
