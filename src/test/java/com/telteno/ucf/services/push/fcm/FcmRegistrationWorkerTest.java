package com.telteno.ucf.services.push.fcm;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The FCM registration work: fcmRegister asks Firebase for the token. The tree holds no Firebase
 * configuration (google_app_id and the rest), so no Firebase app exists and the work ends as a
 * register failure that FcmManager reports, not a crash; a missing or unknown action fails with its
 * own code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FcmRegistrationWorkerTest {

    private static ListenableWorker.Result run(String action) throws Exception {
        Data input = new Data.Builder().putString("key_worker_action", action).build();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        return new FcmManager.FcmRegistrationWorker(RuntimeEnvironment.getApplication(), params).startWork().get();
    }

    @Test
    public void registerWithoutFirebaseConfigurationFailsAsRegisterFailure() throws Exception {
        ListenableWorker.Result result = run("fcmRegister");
        assertTrue(result instanceof ListenableWorker.Result.Failure);
        assertEquals(FcmManager.ErrorType.REGISTER_FAILURE.ordinal(), result.getOutputData().getInt("key_error", -1));
        assertTrue(result.getOutputData().getString("key_error_message").contains("FirebaseApp"));

        assertEquals(FcmManager.ErrorType.ACTION_MISSING.ordinal(), run(null).getOutputData().getInt("key_error", -1));
        assertEquals(FcmManager.ErrorType.UNKNOWN_ACTION.ordinal(), run("fcmRegisterDoormanAuth").getOutputData().getInt("key_error", -1));
    }
}
