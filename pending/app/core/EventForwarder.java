package app.core;

import android.os.Bundle;
import android.view.View;
import java.util.HashSet;
import java.util.Set;
import kotlin.Unit;

// copy of a measurement event listener (was NotificationBadgeUpdater.EventForwarder)
public final class EventForwarder implements AnalyticsEvents.AnalyticsListener {

    private EventSink.ResultCallback callback;
    private ThreatClassifier classifier;
    private Set<String> seen;

    private EventForwarder() {
    }

    public EventForwarder(ThreatClassifier threatClassifier, EventSink.ResultCallback resultCallback) {
        this.callback = resultCallback;
        this.classifier = threatClassifier;
        this.classifier.eventSink.addListener(this);
        this.seen = new HashSet<>();
    }

    @Override
    public final void onEvent(String eventName1, String eventName2, Bundle bundleExtras, long timestamp) {
        if (!this.seen.contains(eventName2)) {
            return;
        }

        Bundle callbackBundle = new Bundle();
        String formatted = FinderTextUtils.format(eventName2);
        callbackBundle.putString("events", formatted);

        this.callback.onResult(2, callbackBundle);
    }
}
