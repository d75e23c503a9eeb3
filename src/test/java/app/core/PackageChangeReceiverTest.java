package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Package broadcasts become app-control package events; the app's own package and bad intents are dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageChangeReceiverTest {

    @Test
    public void packageBroadcastsBecomeEventsAndRemovalOfAnUpdateIsTold() {
        Application app = RuntimeEnvironment.getApplication();
        PublishSubject<Result<PackageEventInfo>> subject = PublishSubject.create();
        TestObserver<Result<PackageEventInfo>> events = subject.test();
        PackageChangeReceiver receiver = new PackageChangeReceiver(subject);
        Uri game = Uri.parse("package:org.example.game");

        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, game));
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, game).putExtra(Intent.EXTRA_REPLACING, true));
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, game));
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.getPackageName())));
        receiver.onReceive(app, new Intent(Intent.ACTION_PACKAGE_ADDED));
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_LOW, game));

        assertEquals(3, events.values().size());
        PackageEvent[] expected = {PackageEvent.PACKAGE_ADDED, PackageEvent.PACKAGE_REMOVED_REPLACEMENT, PackageEvent.PACKAGE_REMOVED};
        for (int i = 0; i < 3; i++) {
            PackageEventInfo info = ((Result.SuccessResult<PackageEventInfo>) events.values().get(i)).data;
            assertEquals("org.example.game", info.packageName);
            assertEquals(expected[i], info.packageModificationAction);
        }
    }
}
