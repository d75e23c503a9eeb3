package com.telteno.ucf.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.core.FinderController;
import app.core.FinderSetupView;
import app.core.Result;
import app.core.ServiceStateSource;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A finder push message queues its action only with the subscription's keyword and an active finder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinderMessageObserverTest {

    private static Result<Bundle> push(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("message_to_user", text);
        return new Result.SuccessResult<>(bundle);
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.call());
    }

    @Test
    public void locateWithKeywordIsQueuedAndOtherMessagesAreDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        ServiceStateSource provisioning = (ServiceStateSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServiceStateSource.class}, (proxy, method, args) -> {
                    return method.getName().equals("getFinderKeyword") ? "Secret1" : null;
                });
        FinderSetupView launcher = (FinderSetupView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FinderSetupView.class}, (proxy, method, args) -> null);
        FinderController settings = new FinderController(app);
        FinderMessageObserver observer = new FinderMessageObserver(new FinderMessageHandler(app, settings, provisioning, launcher));

        observer.onNext(push("LOCATE Secret1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.get(FinderController.FinderStateKey.MESSAGES, FinderMessageContainer.class).getMessages().isEmpty());

        settings.putBoolean(FinderController.FinderStateKey.FINDER_ACTIVE, true);
        observer.onNext(push("locate wrong"));
        observer.onNext(push("hello Secret1"));
        observer.onNext(push("LOCATE Secret1"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, settings.get(FinderController.FinderStateKey.MESSAGES, FinderMessageContainer.class).getMessages().size());
        // the locate action is queued under its unique finder name
        await(() -> !WorkManager.getInstance(app).getWorkInfosForUniqueWork("finder_action_locate").get().isEmpty());
    }
}
