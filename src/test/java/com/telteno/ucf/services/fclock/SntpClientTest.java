package com.telteno.ucf.services.fclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The clock query against a local SNTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SntpClientTest {

    // 2020-09-13T12:26:40Z = 1600000000 s since 1970, plus half a second
    private static final long SERVER_MILLIS = 1_600_000_000_500L;

    private static ListenableWorker.Result run(Data input) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new SntpClient(RuntimeEnvironment.getApplication(), params).doWork();
    }

    private static void putTimestamp(byte[] buf, int offset, long millis) {
        long seconds = millis / 1000 + ((365L * 70L) + 17L) * 24L * 60L * 60L;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            buf[offset + i] = (byte) (seconds >> (24 - 8 * i));
            buf[offset + 4 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    @Test
    public void queriesServerAndReportsItsTime() throws Exception {
        // the client always asks port 123 (CI runs as root, which may bind it)
        try (DatagramSocket server = new DatagramSocket(123, InetAddress.getLoopbackAddress())) {
            CompletableFuture<Byte> firstByte = CompletableFuture.supplyAsync(() -> {
                try {
                    DatagramPacket request = new DatagramPacket(new byte[48], 48);
                    server.receive(request);
                    byte[] reply = new byte[48];
                    putTimestamp(reply, 32, SERVER_MILLIS);
                    putTimestamp(reply, 40, SERVER_MILLIS);
                    server.send(new DatagramPacket(reply, 48, request.getSocketAddress()));
                    return request.getData()[0];
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            ListenableWorker.Result result = run(new Data.Builder()
                    .putString("key_ntp_server", "127.0.0.1").putInt("key_timeout", 5000).build());
            assertEquals((byte) 0x1B, (byte) firstByte.get());
            assertTrue(result instanceof ListenableWorker.Result.Success);
            long ntpTime = result.getOutputData().getLong(SntpClient.KEY_NTP_TIME, 0);
            assertTrue(ntpTime >= SERVER_MILLIS && ntpTime < SERVER_MILLIS + 5000);
        }
    }

    @Test
    public void missingServerFailsAndUnansweredQueryRetries() {
        assertTrue(run(new Data.Builder().putInt("key_timeout", 100).build()) instanceof ListenableWorker.Result.Failure);
        assertTrue(run(new Data.Builder().putString("key_ntp_server", "127.0.0.1").build()) instanceof ListenableWorker.Result.Failure);
        assertTrue(run(new Data.Builder().putString("key_ntp_server", "127.0.0.1").putInt("key_timeout", 200).build())
                instanceof ListenableWorker.Result.Retry);
    }
}
