package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.os.Looper;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The managed configuration (app restrictions an MDM sets): read at start and again when the device policy changes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestrictionsWatcherTest {

    @Test
    public void publishesRestrictionsAndRereadsThemOnChange() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle restrictions = new Bundle();
        restrictions.putString("activation_code", "A-1");
        restrictions.putBoolean("hide_vpn", true);
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(restrictions);
        TestObserver<Result<Bundle>> observer = new TestObserver<>();
        new RestrictionsWatcher(app).subscribe(observer);
        Bundle published = ((Result.SuccessResult<Bundle>) observer.values().get(observer.values().size() - 1)).data;
        assertEquals("A-1", published.getString("activation_code"));
        assertEquals(true, published.getBoolean("hide_vpn"));

        Bundle changed = new Bundle();
        changed.putString("activation_code", "B-2");
        changed.putInt("level", 3);
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(changed);
        app.sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        published = ((Result.SuccessResult<Bundle>) observer.values().get(observer.values().size() - 1)).data;
        assertEquals("B-2", published.getString("activation_code"));
        assertEquals(3, published.getInt("level"));
    }
}
