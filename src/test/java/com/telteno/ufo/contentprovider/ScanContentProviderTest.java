package com.telteno.ufo.contentprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.core.JobDatabase;
import app.core.ScanRecordStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scan results provider: scan jobs and the infections still on the device, read by URI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScanContentProviderTest {

    private static long infection(JobDatabase db, String path, int removed) {
        ContentValues values = new ContentValues();
        values.put("c1", 1L);
        values.put("c2", path);
        values.put("c4", "Trojan:A");
        values.put("c5", 2L);
        values.put("c6", removed);
        return db.insert("t2", values);
    }

    private static int count(ContentResolver resolver, Uri uri) {
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void servesJobsAndCurrentOrAllInfections() {
        Application app = RuntimeEnvironment.getApplication();
        JobDatabase db = ScanRecordStore.getInstance(app).database;
        ContentValues job = new ContentValues();
        job.put("c1", 7L);
        job.put("c2", 1L);
        long jobId = db.insert("t1", job);
        long current = infection(db, "/sdcard/a.apk", 0);
        infection(db, "/sdcard/b.apk", 1);

        ContentResolver resolver = app.getContentResolver();
        String base = "content://" + app.getPackageName() + ".ScanContentProvider/";
        assertEquals(1, count(resolver, Uri.parse(base + "jobs")));
        assertEquals(1, count(resolver, Uri.parse(base + "jobs/" + jobId)));
        assertEquals(0, count(resolver, Uri.parse(base + "jobs/" + (jobId + 5))));
        assertEquals(1, count(resolver, Uri.parse(base + "infections")));
        assertEquals(2, count(resolver, Uri.parse(base + "infections/alltime")));
        try (Cursor c = resolver.query(Uri.parse(base + "infections/" + current), new String[] {"c2"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("/sdcard/a.apk", c.getString(0));
        }
        assertThrows(IllegalArgumentException.class, () -> resolver.query(Uri.parse(base + "other"), null, null, null, null));
    }
}
