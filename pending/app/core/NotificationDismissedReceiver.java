/*
 * Handles one broadcast: the notice that a notification was dismissed. Intents whose action
 * matches a fixed string have their extras read. A telemetry event is recorded with the channel,
 * the type and the additional data. The notification type and extra id are then published as a
 * success result on the shared subject. All other intents are ignored.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationDismissedReceiver extends BroadcastReceiver {
    private final TelemetryReporter telemetryReporter;
    /**
     * Subscribers to this subject receive each dismissal. As with any PublishSubject, a subscriber
     * only gets results emitted after it subscribed.
     */
    private final PublishSubject<Result<NotificationIds.Channel>> notificationDismissedSubject;

    public NotificationDismissedReceiver(TelemetryReporter tracking, PublishSubject<Result<NotificationIds.Channel>> notificationDismissedSubject) {
        super();
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.read(notificationDismissedSubject, "notificationDismissedSubject");
        this.telemetryReporter = tracking;
        this.notificationDismissedSubject = notificationDismissedSubject;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        // A null intent, a null action or any other action string skips everything below, so
        // nothing is tracked or emitted.
        if (intent != null && (action = intent.getAction()) != null && action.equals("deed180d-4fc0-4d73-a6b6-9db698f26bf1")) {
            String channelId = intent.getStringExtra("4dd89d04-7348-4cfb-8ac1-a56ba93b7695");
            // An absent type extra falls back to 0, and an absent id extra falls back to -1001.
            int notificationType = intent.getIntExtra("e296d527-a956-4fba-b1d0-3bd7d861187c", 0);
            int extraId = intent.getIntExtra("71ee2d75-1ed4-4018-a99d-e778fd2f4192", -1001);
            String additionalData = intent.getStringExtra("0ca8a63b-7077-4a8b-9e60-65c192695a6e");
            TelemetryReporter telemetryReporter = this.telemetryReporter;
            // A missing extra is replaced by the text "null", so the event data always carries a
            // string under additional_data.
            if (additionalData == null) {
                additionalData = "null";
            }
            JSONObject eventData = telemetryReporter.createEventData("channel_id", channelId, "notification_type", Integer.valueOf(notificationType), "additional_data", additionalData);
            // Tracking happens before the emit, so the event is recorded even if a subscriber
            // throws during onNext.
            this.telemetryReporter.trackEvent("notification_view", "notification_dismissed", eventData, null, false);
            NotificationIds.Channel pair = new NotificationIds.Channel(notificationType, extraId);
            Observer observer = (Observer) this.notificationDismissedSubject;
            Intrinsics.checkNotNullParameter(observer, "$this$onNextSuccess");
            // The pair is wrapped in a SuccessResult, so subscribers of the Result stream see
            // dismissals as ordinary successes.
            observer.onNext(new Result.SuccessResult<>(pair));
        }
    }
}
