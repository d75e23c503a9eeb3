package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The foreground notification the features need while they run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeatureCoordinatorTest {

    private static <T extends FeatureStatusSource> T active(Class<T> type) {
        MutableLiveData<Boolean> active = new MutableLiveData<>(Boolean.TRUE);
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals("isForegroundServiceActive") ? active : null));
    }

    @Test
    public void locationFinderActiveWithALaterFeatureKeepsTheLocationType() {
        List<ForegroundNotificationPolicy> applied = new ArrayList<>();
        NotificationController notifications = (NotificationController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {NotificationController.class}, (proxy, method, args) -> {
                    if (method.getName().equals("apply")) {
                        applied.add((ForegroundNotificationPolicy) args[0]);
                    }
                    return null;
                });
        new FeatureCoordinator(Arrays.asList(active(FinderController2.class), active(FeatureStatusSource.class)), notifications)
                .process(kotlin.Unit.INSTANCE);
        assertEquals(ForegroundNotificationPolicy.FOREGROUND_NOTIFICATION_LOCATION_NEEDED, applied.get(applied.size() - 1));
    }
}
