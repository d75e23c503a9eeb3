package com.telteno.ui.finder;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.telteno.ucf.finder.FinderMessageHandler;

import java.util.List;

/**
 * Shown over the lock screen while the finder alarm plays; its button stops the alarm by stopping
 * the alarm work. Closes itself when the alarm ends.
 */
public final class AlarmSilencerActivity extends AppCompatActivity {
    private static final String ALARM_WORK = FinderMessageHandler.WORK_NAME_PREFIX + "action_alarm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        FrameLayout root = new FrameLayout(this);
        Button stop = new Button(this);
        stop.setText(android.R.string.ok);
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkManager.getInstance(getApplicationContext()).cancelUniqueWork(ALARM_WORK);
                finish();
            }
        });
        root.addView(stop, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        WorkManager.getInstance(getApplicationContext()).getWorkInfosForUniqueWorkLiveData(ALARM_WORK)
                .observe(this, new Observer<List<WorkInfo>>() {
                    @Override
                    public void onChanged(List<WorkInfo> infos) {
                        if (infos != null && !infos.isEmpty() && infos.get(0).getState().isFinished()) {
                            finish();
                        }
                    }
                });
    }
}
