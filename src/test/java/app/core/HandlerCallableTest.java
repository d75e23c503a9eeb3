package app.core;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A call run on another thread's handler, as MainThreadVpn runs the VPN calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerCallableTest {

    @Test
    public void failureOnTheHandlerReachesTheCaller() {
        HandlerThread thread = new HandlerThread("vpn");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        HandlerCallable<String> failing = new HandlerCallable<String>() {
            @Override
            public String call() {
                throw new IllegalStateException("not connected");
            }
        };
        Future<String> caller = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        }).submit(() -> failing.callOnHandler(handler));
        ExecutionException failure = assertThrows(ExecutionException.class, () -> caller.get(30, TimeUnit.SECONDS));
        assertTrue(failure.getCause() instanceof RuntimeException);
        thread.quitSafely();
    }
}
