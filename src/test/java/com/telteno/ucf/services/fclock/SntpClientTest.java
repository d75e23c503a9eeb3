package com.telteno.ucf.services.fclock;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The clock query against the time server's stand-in (time.example). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SntpClientTest {

    private static ListenableWorker.Result run(Data input) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new SntpClient(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void queriesServerAndReportsItsTime() {
        // the time server's stand-in answers a client query (mode 3) with this machine's clock
        long before = System.currentTimeMillis();
        ListenableWorker.Result result = run(new Data.Builder()
                .putString("key_ntp_server", "time.example").putInt("key_timeout", 5000).build());
        long after = System.currentTimeMillis();
        assertTrue(result instanceof ListenableWorker.Result.Success);
        long ntpTime = result.getOutputData().getLong(SntpClient.KEY_NTP_TIME, 0);
        assertTrue(ntpTime >= before - 1000 && ntpTime <= after + 1000);
    }

    @Test
    public void missingServerFailsAndUnansweredQueryRetries() {
        assertTrue(run(new Data.Builder().putInt("key_timeout", 100).build()) instanceof ListenableWorker.Result.Failure);
        assertTrue(run(new Data.Builder().putString("key_ntp_server", "127.0.0.1").build()) instanceof ListenableWorker.Result.Failure);
        assertTrue(run(new Data.Builder().putString("key_ntp_server", "127.0.0.1").putInt("key_timeout", 200).build())
                instanceof ListenableWorker.Result.Retry);
    }
}
