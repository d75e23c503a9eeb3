package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scan records store (jobs t1, infections t2) behind the scan results provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JobDatabaseTest {

    private static ContentValues infection(String path, String name) {
        ContentValues values = new ContentValues();
        values.put("c1", 1L);
        values.put("c2", path);
        values.put("c4", name);
        values.put("c5", 2L);
        return values;
    }

    @Test
    public void keepsJobsAndInfectionsAndFindsThemByPath() {
        JobDatabase db = new JobDatabase(RuntimeEnvironment.getApplication());
        ContentValues job = new ContentValues();
        job.put("c1", 7L);
        job.put("c2", 1L);
        job.put("c3", "/sdcard");
        long jobId = db.insert("t1", job);
        assertTrue(jobId > 0);
        db.insert("t2", infection("/sdcard/a.apk", "Trojan:A"));
        db.insert("t2", infection("/sdcard/b.apk", "Trojan:B"));

        try (Cursor c = db.query("t2", new String[] {"c2", "c4", "c5"}, "c2 = ?", new String[] {"/sdcard/b.apk"}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("Trojan:B", c.getString(1));
            assertEquals(2L, c.getLong(2));
        }
        ContentValues done = new ContentValues();
        done.put("c10", 1L);
        assertEquals(1, db.update("t1", done, "_id = ?", new String[] {Long.toString(jobId)}));
        try (Cursor c = db.query("t1", new String[] {"c3", "c10"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("/sdcard", c.getString(0));
            assertEquals(1L, c.getLong(1));
        }
        assertEquals(1, db.delete("t2", "c2 = ?", new String[] {"/sdcard/a.apk"}));
        assertEquals(1L, db.count("t2"));
    }

    @Test
    public void rescannedPathReplacesItsInfectionAndUnknownTableGivesNull() {
        JobDatabase db = new JobDatabase(RuntimeEnvironment.getApplication());
        db.insert("t2", infection("/sdcard/a.apk", "Old"));
        db.insert("t2", infection("/sdcard/a.apk", "New"));
        try (Cursor c = db.query("t2", new String[] {"c4"}, null, null, "")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("New", c.getString(0));
        }
        assertNull(db.query("nope", null, null, null, null));
        assertEquals(-1L, db.insert("t2", new ContentValues()));
    }
}
