/*
 * Handles incoming push payloads from ProtectionSettings, to which PushNotificationHandler.execute
 * subscribes it. Each Result goes to the same helper as in PushDismissSubscriber, with a Bundle
 * handler, ErrorLogHandler for an Exception and UnitSupplier2 as the no-argument case. The Bundle
 * handler logs the campaign id and title; for payloads typed db_marketing it records a tracking
 * event carrying the device's notification settings and then asks the owning handler to show the
 * notification.
 */
package app.core;

import android.os.Bundle;

import io.reactivex.observers.DisposableObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PushMessageSubscriber extends DisposableObserver {
    final PushNotificationHandler owner;

    PushMessageSubscriber(PushNotificationHandler handler) {
        owner = handler;
    }

    @Override
    public final void onNext(Object value) {
        Result result = (Result)value;
        Preconditions2.checkNotNullParameter(result, "result");
        R.If.MediaBrowserCompat$CustomActionResultReceiver(result, (Function1)(new Function1() {
            // The nested class has its own parse method; invoke below casts the value to Bundle
            // and calls it.
            public final void parse(Bundle bundle) {
                Preconditions2.checkNotNullParameter(bundle, "bundle");
                PushNotificationHandler handler = owner;
                Preconditions2.checkNotNullParameter(bundle, "bundle");
                StringBuilder builder = new StringBuilder();
                builder.append("push notification received with campaign id ");
                // The default stands in for a missing key, e.g. campaign "c1" with no title logs
                // "push notification received with campaign id c1 title ____".
                builder.append(bundle.getString("pns_campaign_id", "____"));
                builder.append(" title ");
                builder.append(bundle.getString("pns_message_title", "____"));
                String logMessage = builder.toString();
                // The second argument is PushNotificationHandler.decode of an empty array, which
                // returns "" before any decoding.
                Logger2.log("", PushNotificationHandler.decode(new char[]{}).intern(), logMessage, true);
                // Only payloads whose type id is exactly db_marketing are tracked and shown; every
                // other payload stops after the log line.
                if (bundle.containsKey("pns_message_type_id")
                        && Preconditions2.areEqual(bundle.getString("pns_message_type_id", ""), "db_marketing")) {
                    boolean notificationsEnabled = handler.notifications.areNotificationsEnabled();
                    boolean importantUpdatesEnabled;
                    // With notification channels the flag comes from the channel importance, where
                    // any value other than 0 counts as enabled; without them it uses the in-app
                    // push setting.
                    if (handler.isNotificationChannelsAvailable()) {
                        importantUpdatesEnabled = handler.notifications.getChannelImportance("com.telteno.z2.nc.090.lifecycle") != 0;
                    } else {
                        importantUpdatesEnabled = handler.shouldShowInAppPushMessages();
                    }

                    // buildEvent receives key/value pairs in turn: type id, campaign id and the
                    // two settings flags read above.
                    JSONObject event = handler.tracking.buildEvent("pns_message_type_id", bundle.getString("pns_message_type_id", ""), "pns_campaign_id", bundle.getString("pns_campaign_id", ""), "app_notifications_enabled", notificationsEnabled, "important_app_update_notifications_enabled", importantUpdatesEnabled);
                    // Tracking runs before showNotification, so the event is recorded even when
                    // showNotification then declines to display, for example for a non-USER
                    // profile.
                    handler.tracking.track("in_app_push_message_received_event", event, null, true);
                    handler.showNotification(bundle);
                }
            }

            @Override
            public Object invoke(Object object) {
                parse(((Bundle)object));
                return Unit.INSTANCE;
            }
        }), (Function1)ErrorLogHandler.INSTANCE, (Function0)UnitSupplier2.INSTANCE);
    }

    @Override
    public final void onError(Throwable error) {
        Preconditions2.checkNotNullParameter(error, "");
        // Beyond the null check, handling ends here; the error is not rethrown or passed on.
        decode(new char[]{}).intern();
    }

    @Override
    public final void onComplete() {
    }

    // Decodes an obfuscated string literal; the first four chars are the seed
    private static String decode(final char[] array) {
        // The text is blank in this build.
        if (array.length == 0) {
            return "";
        }
        // Same scheme as PushDismissSubscriber.decode but with this class's own key, so the same
        // input decodes to different text in the two classes.
        char[] decoded = StringDecoder.decode(PushMessageSubscriber.key, array);
        for (int i = 4; i < decoded.length; i++) {
            decoded[i] ^= decoded[i % 4] ^ (i - 4) * PushMessageSubscriber.key;
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Feeds both StringDecoder.decode and the per-char XOR in this class's decode.
     */
    private static long key = 5887455491262817727L;
}
