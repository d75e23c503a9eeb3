package app.core;

import android.os.Bundle;
import android.text.AndroidCharacter;
import android.view.ViewConfiguration;
import androidx.lifecycle.LiveData;
import com.telteno.ucf.interfaces.finder.FinderStatus;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// copy of Firebase Crashlytics' analytics event listener (was FinderPermissionChecker.AnalyticsEventListener); no app caller

    public static final class AnalyticsEventListener implements Providers.Factory {
        private EventSink.ResultCallback callback;
        private ThreatClassifier threatClassifier;

        private AnalyticsEventListener() {
        }

        public AnalyticsEventListener(ThreatClassifier threatClassifier, EventSink.ResultCallback resultCallback) {
            this.callback = resultCallback;
            this.threatClassifier = threatClassifier;
            this.threatClassifier.eventBus.register(this);
        }

        @Override
        public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
            if (!(origin == null || origin.equals("crash") || !FinderTextUtils.isValid(name))) {
                Bundle event = new Bundle();
                event.putString("name", name);
                event.putLong("timestampInMillis", timestampInMillis);
                event.putBundle("params", params);
                this.callback.onResult(3, event);
            }
        }
    }
