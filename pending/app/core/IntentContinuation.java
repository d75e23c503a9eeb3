package app.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import androidx.lifecycle.MediatorLiveData;
import com.google.android.gms.tasks.Continuation;
import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

    public final class IntentContinuation implements Continuation {
        private Context context;
        private Intent intent;

        private IntentContinuation() {}

        public IntentContinuation(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public final Object execute(Task task) {
            return IntentLauncher.launch(this.context, this.intent, task);
        }
    }
