package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.telteno.ufo.util.skeletonapk.SkeletonApkException;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The skeleton APK sent to the cloud scanner in place of the whole file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkeletonApkWorkerTest {

    private static byte[] data(int size, int seed) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = (byte) (i * 7 + seed | 1);
        return b;
    }

    private static File apk() throws Exception {
        File f = File.createTempFile("app", ".apk");
        f.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            String[] names = {"AndroidManifest.xml", "classes.dex", "Res/raw/a.bin", "assets/big.bin"};
            for (int i = 0; i < names.length; i++) {
                out.putNextEntry(new ZipEntry(names[i]));
                out.write(data(3000 + i * 1000, i));
                out.closeEntry();
            }
        }
        return f;
    }

    @Test
    public void streamsIncludedEntriesWithPreviewsPaddedAndAddedFiles() throws Exception {
        SkeletonApkWorker worker = new SkeletonApkWorker(apk(), "{\"APK\":{\"include\":["
                + "{\"file\":\"AndroidManifest.xml\"},{\"file\":\"classes.dex\",\"preview\":100},{\"dir\":\"res/\",\"preview\":10}],"
                + "\"add\":[{\"file\":\"extra.txt\",\"content\":\"aGk=\"}]}}");
        Map<String, byte[]> entries = new LinkedHashMap<>();
        try (ZipInputStream in = new ZipInputStream(worker.pipeIn)) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) entries.put(e.getName(), in.readAllBytes());
        }
        assertEquals(Arrays.asList("AndroidManifest.xml", "classes.dex", "Res/raw/a.bin", "extra.txt"), Arrays.asList(entries.keySet().toArray()));
        assertArrayEquals(data(3000, 0), entries.get("AndroidManifest.xml"));
        byte[] dex = new byte[4000];
        System.arraycopy(data(4000, 1), 0, dex, 0, 100);
        assertArrayEquals(dex, entries.get("classes.dex"));
        assertEquals(5000, entries.get("Res/raw/a.bin").length);
        assertEquals("hi", new String(entries.get("extra.txt"), StandardCharsets.UTF_8));
    }

    @Test
    public void previewLongerThanOneReadCopiesOnlyThePreview() throws Exception {
        File f = File.createTempFile("big", ".apk");
        f.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(data(200000, 3));
            out.closeEntry();
        }
        SkeletonApkWorker worker = new SkeletonApkWorker(f, "{\"APK\":{\"include\":[{\"file\":\"classes.dex\",\"preview\":100000}]}}");
        byte[] dex;
        try (ZipInputStream in = new ZipInputStream(worker.pipeIn)) {
            in.getNextEntry();
            dex = in.readAllBytes();
        }
        byte[] expected = new byte[200000];
        System.arraycopy(data(200000, 3), 0, expected, 0, 100000);
        assertArrayEquals(expected, dex);
    }

    @Test
    public void badFilterMissingFileOrNothingMatchedIsRefused() throws Exception {
        File apk = apk();
        assertThrows(SkeletonApkException.class, () -> new SkeletonApkWorker(apk, "{\"APK\":{}}"));
        assertThrows(SkeletonApkException.class, () -> new SkeletonApkWorker(new File(apk + ".gone"), "{\"APK\":{\"include\":[{\"dir\":\"\"}]}}"));
        assertThrows(SkeletonApkException.class, () -> new SkeletonApkWorker(apk, "{\"APK\":{\"include\":[{\"dir\":\"lib/\"}]}}"));
    }
}
