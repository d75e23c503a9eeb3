package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings store's batch writes, kept in the app's files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStore4Test {

    enum Key implements ApiVersionSource {
        NAME, COUNT;

        @Override
        public int getId() {
            return ordinal();
        }
    }

    @Test
    public void putAllStoresAnEmptyValueAsNoneAndKeepsTheOthers() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore4<Key> store = new SettingsStore4<>(app, "batch");
        store.putString(Key.NAME, "old");
        Map<Key, Object> values = new HashMap<>();
        values.put(Key.NAME, null);
        values.put(Key.COUNT, 3);
        store.putAll(values);
        SettingsStore4<Key> reopened = new SettingsStore4<>(app, "batch");
        assertNull(reopened.getString(Key.NAME));
        assertEquals(3, reopened.getInt(Key.COUNT));
    }

    @Test
    public void aFailedPutAllInsideABatchEditThrowsItsErrorAndLaterWritesAreSaved() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore4<Key> store = new SettingsStore4<>(app, "nested");
        store.startBatchEdit();
        Map<Key, Object> values = new HashMap<>();
        values.put(Key.COUNT, Double.NaN); // JSON has no NaN: its serializer refuses it
        try {
            store.putAll(values);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        store.notifyAllChanged();
        store.putString(Key.NAME, "saved");
        assertEquals("saved", new SettingsStore4<Key>(app, "nested").getString(Key.NAME));
    }
}
