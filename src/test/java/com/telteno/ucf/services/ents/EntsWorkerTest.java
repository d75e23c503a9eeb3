package com.telteno.ucf.services.ents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.standins.StandIns;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The client-credentials request of the ENTS service against its stand-in, which refuses every subscription key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EntsWorkerTest {

    private static ListenableWorker.Result run(String action) {
        Data input = new Data.Builder()
                .putString("key_action_name", action)
                .putString("key_ents_url", "https://ents.service.example/v1/registration")
                .putString("key_headers", "{\"X-Api-Key\":\"k1\"}")
                .putString("key_user_agent", "test-agent")
                .putString("key_subscription", "SUB-123")
                .build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new EntsWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void postsSubscriptionKeyAndRefusalCarriesServerErrorCodeAndUnknownActionFails() throws Exception {
        ListenableWorker.Result result = run("action_get_client_credentials");

        assertTrue(result instanceof ListenableWorker.Result.Failure);
        assertEquals(403, result.getOutputData().getInt("key_error", 0));
        List<Map<String, String>> sent = StandIns.requests("ents");
        assertEquals("SUB-123", new JSONObject(sent.get(sent.size() - 1).get("body")).getString("subscription_key"));
        assertEquals("k1", sent.get(sent.size() - 1).get("x-api-key"));
        assertTrue(run("action_other") instanceof ListenableWorker.Result.Failure);
    }
}
