package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.File;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cloud scan's report on an APK (X-Object-Meta): its signing certificates. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanClientTest {

    @Test
    public void certificatesGiveEachCertificateWithItsSha1() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScannerController.context = app;
        File apk = File.createTempFile("signed", ".apk");
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.signed";
        info.signingInfo = new SigningInfo();
        // a certificate of the bytes "abc"
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature("616263")});
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), info);

        JSONObject certificate = ScanClient.certificates(new ApkInfo(apk)).getJSONObject(0);
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", certificate.getString("sha1"));
        assertEquals("YWJj", certificate.getString("certificate"));
    }
}
