package com.telteno.ucf.finder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.telteno.ucf.finder.actions.FinderActionWorker;

import java.util.ArrayList;
import java.util.List;

import app.core.FinderController;
import app.core.FinderSetupView;
import app.core.ServiceStateSource;

/**
 * Runs the finder commands that arrive as push messages: checks the command and keyword, keeps the
 * message in the finder settings while its action runs in {@link FinderActionWorker}, and sends the
 * outcome back through the provisioning server.
 */
public final class FinderMessageHandler {
    private static final String LOG_TAG = "FinderMessageHandler";
    /** Unique work name prefix; the alarm silencer cancels {@code WORK_NAME_PREFIX + "action_alarm"}. */
    public static final String WORK_NAME_PREFIX = "finder_";

    private final Context context;
    private final FinderController settings;
    private final ServiceStateSource provisioning;
    private final FinderSetupView activityLauncher;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FinderMessageHandler(Context context, FinderController settings, ServiceStateSource provisioning,
                                FinderSetupView activityLauncher) {
        this.context = context.getApplicationContext();
        this.settings = settings;
        this.provisioning = provisioning;
        this.activityLauncher = activityLauncher;
    }

    public final void finderMessageReceived(String text) {
        final FinderMessage message;
        try {
            message = FinderMessage.parse(text);
            String keyword = provisioning.getFinderKeyword();
            if (keyword == null || keyword.isEmpty() || !keyword.equals(message.getKeyword())) {
                throw new FinderVerificationException();
            }
        } catch (FinderTypeNotFoundException | FinderVerificationException e) {
            Log.w(LOG_TAG, e.getMessage());
            return;
        }
        if (!Boolean.TRUE.equals(settings.getBoolean(FinderController.FinderStateKey.FINDER_ACTIVE))) {
            Log.w(LOG_TAG, "finder is not active, message dropped");
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                runAction(message);
            }
        });
    }

    private void runAction(final FinderMessage message) {
        addMessage(message);
        String actionName = message.getType().getActionName();
        Data.Builder input = new Data.Builder().putString("key_action_name", actionName);
        if (message.getPassword() != null) {
            input.putString("key_lock_password", message.getPassword());
        }
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FinderActionWorker.class)
                .setInputData(input.build())
                .build();
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniqueWork(WORK_NAME_PREFIX + actionName, ExistingWorkPolicy.REPLACE, request);
        if (message.getType() == FinderMessage.Type.ALARM) {
            activityLauncher.showAlarmSilencer();
        }
        final LiveData<WorkInfo> workInfo = workManager.getWorkInfoByIdLiveData(request.getId());
        workInfo.observeForever(new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo info) {
                if (info == null || !info.getState().isFinished()) {
                    return;
                }
                workInfo.removeObserver(this);
                actionFinished(message, info);
            }
        });
    }

    private void actionFinished(FinderMessage message, WorkInfo info) {
        StringBuilder response = new StringBuilder(message.getType().getCommand()).append(' ');
        if (info.getState() == WorkInfo.State.SUCCEEDED) {
            response.append("ok");
            String location = info.getOutputData().getString("location");
            if (location != null) {
                response.append(' ').append(location);
            }
        } else {
            response.append(info.getState() == WorkInfo.State.CANCELLED ? "stopped" : "failed");
        }
        provisioning.sendFinderResponse(new Observer<WorkInfo>() {
            @Override
            public void onChanged(WorkInfo workInfo) {
            }
        }, response.toString());
        settings.removeMessage(message);
    }

    private void addMessage(FinderMessage message) {
        FinderMessageContainer container = settings.get(FinderController.FinderStateKey.MESSAGES, FinderMessageContainer.class);
        List<FinderMessage> messages = new ArrayList<>();
        if (container != null) {
            messages.addAll(container.getMessages());
        }
        messages.add(message);
        settings.put(FinderController.FinderStateKey.MESSAGES, new FinderMessageContainer(messages), FinderMessageContainer.class);
    }
}
