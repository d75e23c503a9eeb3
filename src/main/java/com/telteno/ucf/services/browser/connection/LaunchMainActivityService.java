/*
 * Publishes a "launch subscription view" request as an event: starting this service with the
 * action "action_launch_subscription_view" emits a success Result carrying Unit on one static
 * PublishSubject. Other code reaches that subject through getSubject(). The static initializer
 * creates the subject once, so every caller and every start of the service share it. A
 * PublishSubject does not replay, so an observer sees only the events emitted after it subscribes.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Arrays;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.StringCompanionObject;
import io.reactivex.Observer;
import app.core.Preconditions2;
import app.core.Result;
import app.core.StringDecoder;
import kotlin.Unit;
import io.reactivex.subjects.PublishSubject;

/*
Service that publishes a success event on its subject when it receives the
launch subscription view action.
*/
public final class LaunchMainActivityService extends Service {

    private static final String ACTION_LAUNCH_SUBSCRIPTION_VIEW =
            "action_launch_subscription_view";
    /**
     * The single event stream for this service, created in the static initializer and never
     * reassigned.
     */
    private static final PublishSubject<Result<kotlin.Unit>> subject;
    private static int counter;
    private static int seed;
    private static long key;

    public static final Sentinel Sentinel;

    /**
     * Returns the shared subject itself, declared with a raw type, so callers subscribe to the
     * same stream that onStartCommand feeds.
     */
    public static final PublishSubject getSubject() {
        int next = seed + 91;
        counter = next % 128;
        int parity = next % 2;
        PublishSubject<Result<Unit>> eventSubject = subject;
        int after = seed + 87;
        counter = after % 128;
        int afterParity = after % 2;
        return eventSubject;
    }

    static void initKey() {
        // Sets the key that decode combines with its input, which is why the static initializer
        // calls this before anything else.
        key = -6261054001765646206L;
    }

    static {
        seed = 1;
        initKey();
        // A single stateless Sentinel instance built through the byte-taking constructor.
        Sentinel = new Sentinel((byte) 0);
        PublishSubject<Result<Unit>> created = PublishSubject.create();
        Preconditions2.checkExpressionValueNotNull(created, "PublishSubject.create()");
        subject = created;
        int next = counter + 33;
        seed = next % 128;
        if (next % 2 == 0) {
            // Junk branch: always throws ArithmeticException when taken
            int crash = 84 / 0;
        }
    }

    /**
     * An empty input returns the empty string before the key is used; every call in onStartCommand
     * passes an empty array, so each of them yields "".
     */
    private static String decode(char[] toDecode) {
        if (toDecode.length == 0) return "";
        char[] decoded = StringDecoder.getChars(key, toDecode);

        int next = seed + 29;
        counter = next % 128;
        int parity = next % 2;
        for (int index = 4; index < decoded.length; index++) {
            int step = seed + 73;
            counter = step % 128;
            int stepParity = step % 2;
            // From index 4 on, each char is XORed with one of the first four chars (index mod 4)
            // and with (index − 4) times key, narrowed to char; the returned string leaves out
            // those first four chars.
            decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * key);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    @Override
    public final int onStartCommand(Intent pIntent, int pFlags, int pStartId) {
        int next = counter + 21;
        seed = next % 128;
        int parity = next % 2;
        StringCompanionObject environment = StringCompanionObject.INSTANCE;
        Object[] args = new Object[3];
        args[0] = pIntent;
        args[1] = pFlags;
        args[2] = pStartId;
        Preconditions2.checkValueNotNull(String.format("onStartCommand - IN, pIntent: %s pFlags: %d, pStartId: %d",
                Arrays.copyOf(args, 3)), "java.lang.String.format(format, *args)");
        decode(new char[]{}).intern();
        // A null intent leaves action null, the same as an intent that has no action.
        String action = pIntent != null ? pIntent.getAction() : null;
        // A start without an action goes to Preconditions2.throwNpe; if control ever came back,
        // action.hashCode() below would throw a NullPointerException, so such a start never
        // reaches the action match.
        if (action == null) {
            int check = counter + 13;
            seed = check % 128;
            if (check % 2 == 0) {
                Preconditions2.throwNpe();
                ((LaunchMainActivityService) null).superHashCode();
            } else {
                Preconditions2.throwNpe();
            }
        }
        decode(new char[]{}).intern();
        // The int comparison runs first and short-circuits, so equals is evaluated only when the
        // hash matches the constant.
        if (action.hashCode() == 222415076 && action.equals(ACTION_LAUNCH_SUBSCRIPTION_VIEW)) {
            decode(new char[]{}).intern();
            Observer observer = (Observer) subject;
            Unit unit = Unit.INSTANCE;
            Preconditions2.checkNotNullParameter(observer, "$this$onNextSuccess");
            // PublishSubject calls its observers on the calling thread, so subscribers run inside
            // onStartCommand before it returns.
            observer.onNext(new Result.SuccessResult<>(unit));
        } else {
            decode(new char[]{}).intern();
        }
        // 2 is Service.START_NOT_STICKY, so the system does not recreate the service after killing
        // it.
        return 2;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        int next = seed + 53;
        counter = next % 128;
        int parity = next % 2;
        // A null intent is rejected here; otherwise the method returns null, so clients cannot
        // bind to this service.
        Preconditions2.checkNotNullParameter(intent, "intent");
        int check = counter + 109;
        seed = check % 128;
        if (check % 2 == 0) {
            // Junk branch: always throws ArithmeticException when taken
            int crash = 45 / 0;
            return null;
        }
        return null;
    }

    public static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(byte b) {
            this();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
