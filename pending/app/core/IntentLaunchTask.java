package app.core;

import android.content.Context;
import android.content.Intent;
import android.view.ViewConfiguration;
import androidx.lifecycle.LiveData;
import java.util.concurrent.Callable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

    public final class IntentLaunchTask implements Callable {

        private Context context;
        private Intent intent;

        private IntentLaunchTask() {

        }

        public IntentLaunchTask(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public final Object call() {
            return IntentLauncher.launch(context, intent);
        }
    }
