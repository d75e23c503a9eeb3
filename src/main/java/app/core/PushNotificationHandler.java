/*
 * Coordinates in-app push messages across the incoming push stream, the message list stored in
 * SettingsStore2 and the notification layer. execute subscribes the two subscribers created in the
 * constructor, then replays each stored message as a notification and removes its old entry.
 * showNotification gates display on the user type being USER and on channels or the in-app
 * setting, assigns a fresh id, builds a pending intent, shows the parsed message and stores it so
 * a later execute can replay it. The subscribers call back in through the package-visible fields,
 * showNotification and getAppSettings.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;

import app.core.R;
import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.net.URI;
import java.net.URISyntaxException;

import io.reactivex.Observer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class PushNotificationHandler extends RequestProcessor {
    private final FeatureFlags isNotificationChannelsAvailableInDeviceUseCase;
    private final ConfigFlagTask getShouldShowInAppPushMessagesUseCase;
    private final NavigationLauncher deepLinkCreator;
    /**
     * Created once in the constructor with this as owner and subscribed by execute.
     */
    private final PushMessageSubscriber pushMessageSubscriber;
    private final PushDismissSubscriber dismissSubscriber;
    private final SettingsStore2 appSettings;
    private final SettingsUserTypeTask getCurrentUserProfileUseCase;
    /**
     * Package-visible so PushMessageSubscriber can build and send its tracking event.
     */
    final TelemetryReporter tracking;
    private final ProtectionSettings push;
    /**
     * Package-visible so PushMessageSubscriber can read notification settings; execute also
     * subscribes the dismissal subscriber to it.
     */
    final NotificationController notifications;

    public PushNotificationHandler(ProtectionSettings push, SettingsUserTypeTask getCurrentUserProfileUseCase, NavigationLauncher deepLinkCreator, NotificationController notifications, ConfigFlagTask getShouldShowInAppPushMessagesUseCase, FeatureFlags isNotificationChannelsAvailableInDeviceUseCase, TelemetryReporter tracking, SettingsStore2 appSettings) {
        super();
        Preconditions2.checkNotNullParameter(push, "push");
        Preconditions2.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Preconditions2.checkNotNullParameter(deepLinkCreator, "deepLinkCreator");
        Preconditions2.checkNotNullParameter(notifications, "notifications");
        Preconditions2.checkNotNullParameter(getShouldShowInAppPushMessagesUseCase, "getShouldShowInAppPushMessagesUseCase");
        Preconditions2.checkNotNullParameter(isNotificationChannelsAvailableInDeviceUseCase, "isNotificationChannelsAvailableInDeviceUseCase");
        Preconditions2.checkNotNullParameter(tracking, "tracking");
        Preconditions2.checkNotNullParameter(appSettings, "appSettings");
        this.push = push;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.deepLinkCreator = deepLinkCreator;
        this.notifications = notifications;
        this.getShouldShowInAppPushMessagesUseCase = getShouldShowInAppPushMessagesUseCase;
        this.isNotificationChannelsAvailableInDeviceUseCase = isNotificationChannelsAvailableInDeviceUseCase;
        this.tracking = tracking;
        this.appSettings = appSettings;
        this.pushMessageSubscriber = new PushMessageSubscriber(this);
        this.dismissSubscriber = new PushDismissSubscriber(this);
    }

    /**
     * Static accessor that gives PushDismissSubscriber the private appSettings, so it can remove a
     * dismissed message.
     */
    public static final SettingsStore2 getAppSettings(PushNotificationHandler handler) {
        return handler.appSettings;
    }

    @Override
    public final void execute(Object parameters) {
        // The parameter must be Unit; any other type fails this cast.
        Preconditions2.checkNotNullParameter((Unit) parameters, "parameters");
        decode(new char[]{}).intern();
        // push feeds new payloads to PushMessageSubscriber, and notifications feeds dismissals to
        // PushDismissSubscriber.
        push.subscribe((Observer) pushMessageSubscriber);
        notifications.subscribe((Observer) dismissSubscriber);
        // Each stored message is turned back into the Bundle keys that PushMessageParser.parse
        // reads, except unique_id_extra, which showNotification sets afresh.
        for (PushNotificationMessage message : appSettings.getInAppPushMessages()) {
            Preconditions2.checkNotNullParameter(message, "message");
            Bundle bundle = new Bundle();
            // Both values go through toString, so a null button URL or type id throws
            // NullPointerException here.
            bundle.putString("pns_message_button_url", message.getButtonUrl().toString());
            bundle.putString("pns_message_type_id", message.getTypeId().toString());
            bundle.putString("pns_message_title", message.getTitle());
            bundle.putString("pns_message_body", message.getBody());
            bundle.putString("pns_message_button_title", message.getButtonTitle());
            bundle.putString("pns_campaign_id", message.getCampaignId());
            showNotification(bundle);
            // Removal runs whether or not showNotification displayed the message, so a stored
            // message is dropped even when the user type or settings block it; if it was
            // displayed, a freshly parsed copy has already been stored.
            appSettings.removeInAppPushMessage(message.getPushMessageId());
        }
    }

    final void showNotification(Bundle bundle) {
        // Both NullOnErrorFunction and NullSupplier return null, which never equals UserType.USER,
        // so the error and no-value paths show nothing.
        if (((UserType) R.If.MediaBrowserCompat$CustomActionResultReceiver(this.getCurrentUserProfileUseCase.invoke(Unit.INSTANCE), (Function1) ProfileFieldSelector.INSTANCE, (Function1) NullOnErrorFunction.INSTANCE, (Function0) NullSupplier.INSTANCE)) == UserType.USER
                && (isNotificationChannelsAvailable() || shouldShowInAppPushMessages())) {
            // One new id per display, written into the bundle so the intent and the parsed message
            // carry the same value: id 7 becomes unique_id_extra 7 and the message's last
            // constructor argument 7.
            int uniqueId = this.appSettings.nextInAppPushNotificationId();
            bundle.putInt("unique_id_extra", uniqueId);
            // Built after the id is put in, so the intent's bundle already holds unique_id_extra.
            PendingIntent intent = this.deepLinkCreator.pendingIntentFor(NavigationLauncher.NavigationTarget.TARGET_IN_APP_PUSH_MESSAGE, bundle);
            try {
                // parse() rethrows URISyntaxException undeclared; this lets the catch clause compile
                if (false) {
                    throw (URISyntaxException) null;
                }
                // Parsing comes before show and store, so a bad button URL skips both.
                PushNotificationMessage message = PushMessageParser.parse(bundle);
                this.notifications.show(intent, uniqueId, new Object[] { message });
                this.appSettings.addInAppPushMessage(message);
            }
            catch (URISyntaxException ex) {
                // A URISyntaxException ends handling: nothing is shown or stored.
                decode(new char[]{}).intern();
            }
        }
    }

    final boolean isNotificationChannelsAvailable() {
        // Error and no-value paths both give false through FalseOnErrorFunction2 and
        // FalseFlagSupplier, while TrueFlagUnboxer returns the device flag as is.
        return ((Boolean) R.If.MediaBrowserCompat$CustomActionResultReceiver(this.isNotificationChannelsAvailableInDeviceUseCase.invoke(Unit.INSTANCE), (Function1) TrueFlagUnboxer.INSTANCE, (Function1) FalseOnErrorFunction2.INSTANCE, (Function0) FalseFlagSupplier.INSTANCE)).booleanValue();
    }

    final boolean shouldShowInAppPushMessages() {
        // Same pattern for the in-app push setting: BooleanUnboxer returns the value,
        // FalseOnErrorFunction and FalseSupplier give false.
        return ((Boolean) R.If.MediaBrowserCompat$CustomActionResultReceiver(this.getShouldShowInAppPushMessagesUseCase.invoke(Unit.INSTANCE), (Function1) BooleanUnboxer.INSTANCE, (Function1) FalseOnErrorFunction.INSTANCE, (Function0) FalseSupplier.INSTANCE)).booleanValue();
    }

    // Decodes an obfuscated string literal; the first char is the per-string seed
    static String decode(final char[] chars) {
        // The text is blank in this build.
        if (chars.length == 0) {
            return "";
        }
        // Each char at index i >= 1 is XORed with seed * i and key in long arithmetic, then cast
        // back to char, so a 5-char input yields 4 chars.
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (chars[i] ^ seed * i ^ PushNotificationHandler.key);
        }
        return new String(decoded);
    }

    /**
     * Run by the static initializer before PARSER is created, so key is set once class
     * initialization finishes.
     */
    static void initKey() {
        PushNotificationHandler.key = -5494806048230610990L;
    }

    /**
     * Rebuilds a PushNotificationMessage from the Bundle keys that execute and the push payload
     * use; showNotification calls its static parse.
     */
    public static final class PushMessageParser
    {
        private PushMessageParser() {

        }

        public PushMessageParser(byte marker) {
            this();
        }

        public static PushNotificationMessage parse(Bundle bundle) {
            try {
                final String s = null;
                String buttonUrl;
                // Each field read is guarded by bundle != null, but with a null bundle new
                // URI(null) below throws NullPointerException, which the catch rethrows.
                if (bundle != null) {
                    buttonUrl = bundle.getString("pns_message_button_url", "");
                }
                else {
                    buttonUrl = null;
                }
                // The URL is parsed before any other field is read, so an invalid one, for
                // instance one with a space, throws URISyntaxException first; an empty string
                // parses as an empty URI.
                final URI uri = new URI(buttonUrl);
                String typeId;
                if (bundle != null) {
                    typeId = bundle.getString("pns_message_type_id", "");
                }
                else {
                    typeId = null;
                }
                String title;
                if (bundle != null) {
                    title = bundle.getString("pns_message_title", "");
                }
                else {
                    title = null;
                }
                String body;
                if (bundle != null) {
                    body = bundle.getString("pns_message_body", "");
                }
                else {
                    body = null;
                }
                String buttonTitle;
                if (bundle != null) {
                    buttonTitle = bundle.getString("pns_message_button_title", "");
                }
                else {
                    buttonTitle = null;
                }
                String campaignId = s;
                if (bundle != null) {
                    campaignId = bundle.getString("pns_campaign_id", "");
                }
                // A bundle without unique_id_extra gives -1001 as the id.
                return new PushNotificationMessage(typeId, title, body, buttonTitle, uri, campaignId, (bundle == null) ? -1001 : bundle.getInt("unique_id_extra", -1001));
            } catch (Throwable thrown) {
                // Any Throwable, checked or not, leaves unchanged through sneakyThrow, which is
                // how URISyntaxException reaches showNotification's catch.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, including checked ones, without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original object is thrown as is; the
            // RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
    /**
     * Zero until initKey runs during static initialization.
     */
    private static long key;

    static {
        // Runs initKey before PARSER is created, so decode sees the set key once initialization
        // ends.
        initKey();
        PARSER = new PushMessageParser((byte) 0);
    }

    public static final PushMessageParser PARSER;
}
