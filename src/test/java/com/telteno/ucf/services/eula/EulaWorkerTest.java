package com.telteno.ucf.services.eula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.standins.StandIns;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The latest-EULA-version check against the EULA server's stand-in (EULA_URL). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EulaWorkerTest {

    private static ListenableWorker.Result run(String action, String url) {
        Data input = new Data.Builder().putString("key_action_name", action).putString("key_eula_url", url)
                .putString("key_user_agent", "EULA/na").build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new EulaWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void readsLatestVersionAndFailsOnRefusalBadAnswerOrUnknownAction() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ListenableWorker.Result result = run("get_latest_eula_version", app.getString(com.telteno.ms.hawaiian_telcom2.R.string.EULA_URL));
        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/data/eula-version.txt")), StandardCharsets.UTF_8).trim(),
                result.getOutputData().getString("key_eula_version"));
        List<Map<String, String>> sent = StandIns.requests("eula");
        assertEquals("EULA/na", sent.get(sent.size() - 1).get("user-agent"));

        // a path the server does not know (404), an answer without a version (another server's JSON)
        assertTrue(run("get_latest_eula_version", "https://eula.service.example/v2/version") instanceof ListenableWorker.Result.Failure);
        assertTrue(run("get_latest_eula_version", "https://iaps.example/inapp/v1/app/eula/product/") instanceof ListenableWorker.Result.Failure);
        assertTrue(run("get_latest_eula_version", "") instanceof ListenableWorker.Result.Failure);
        assertTrue(run("other", app.getString(com.telteno.ms.hawaiian_telcom2.R.string.EULA_URL)) instanceof ListenableWorker.Result.Failure);
    }
}
