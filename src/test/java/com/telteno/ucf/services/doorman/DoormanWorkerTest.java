package com.telteno.ucf.services.doorman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.DoormanServiceManager;
import app.core.EligibilityBuilders;
import app.core.Result;
import app.standins.StandIns;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doorman service look-up against the token server's stand-in, with the app's Koin graph. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoormanWorkerTest {

    private static final String DOORMAN = "https://api.auth.example/doorman/v1/tokens";

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static ListenableWorker.Result run(String action, String url, String user) {
        Data input = new Data.Builder().putString("key_action_name", action).putString("key_doorman_url", url)
                .putString("key_simple_username", user).putString("key_simple_password", "sha1")
                .putString("key_user_agent", "ua/1").putStringArray("key_service_names", new String[] {"cosmos"})
                .putIntArray("key_service_versions", new int[] {2}).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new DoormanWorker(RuntimeEnvironment.getApplication(), params).doWork();
    }

    @Test
    public void servicesAreReadAndHandedOnAndBadInputFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
        ListenableWorker.Result result = run("action_get_service_information", DOORMAN, "doorman-worker-user");
        assertTrue(result instanceof ListenableWorker.Result.Success);
        assertEquals(200, result.getOutputData().getInt("key_http_result", 0));
        List<Map<String, String>> sent = sentBy("doorman-worker-user");
        assertEquals(2, new JSONObject(sent.get(0).get("body")).getJSONObject("request_apis").getJSONObject("cosmos").getInt("version"));

        // the subscribers get the answer on the main thread
        shadowOf(Looper.getMainLooper()).idle();
        TestObserver<Result<DoormanServicesJSON>> services = new TestObserver<>();
        DoormanServiceManager.subscribe(services);
        DoormanServicesJSON json = ((Result.SuccessResult<DoormanServicesJSON>) services.values().get(0)).data;
        assertEquals("https://cosmos.service.example/%s", json.getAllowed_apis().getCosmos().getClient_api().getServiceUrl());
        assertEquals("invalid", json.getLicense().getState());

        assertTrue(run("action_get_service_information", DOORMAN, "") instanceof ListenableWorker.Result.Failure);
        assertTrue(run("action_other", DOORMAN, "doorman-worker-user") instanceof ListenableWorker.Result.Failure);
        assertEquals(1, sentBy("doorman-worker-user").size());
    }

    private static List<Map<String, String>> sentBy(String user) {
        return StandIns.requests("doorman").stream().filter(r -> r.get("body").contains("\"" + user + "\"")).collect(Collectors.toList());
    }
}
