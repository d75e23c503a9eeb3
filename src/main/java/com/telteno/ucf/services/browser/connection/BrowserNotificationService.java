/*
 * Passes safe-banking notification requests to subscribers of bankUrlSubject by way of an Android
 * started service. showBankingNotification packs the bank URL into an intent carrying the
 * show-banking action and starts this service. onStartCommand then re-emits that URL as a success
 * result on the shared subject. The service offers no binding and asks not to be recreated if
 * killed.
 */
package com.telteno.ucf.services.browser.connection;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.core.CharCipher;
import io.reactivex.subjects.PublishSubject;
import app.core.TelemetryReporter;
import org.koin.java.KoinJavaComponent;
import app.core.Preconditions2;
import app.core.Result;
import io.reactivex.subjects.PublishSubject;

public final class BrowserNotificationService extends Service {
    /**
     * A PublishSubject, so only observers subscribed at the moment of onNext receive a URL;
     * earlier emissions are not replayed.
     */
    public static final PublishSubject<Result<String>> bankUrlSubject;
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    /**
     * Compared in showBankingNotification to decide whether to send a telemetry event; nothing in
     * this class assigns it.
     */
    public static String lastBankUrl;
    /** The safe-banking test page's URL (set by BrowserStateRepository). */
    public static String bankingTestUrl;
    private static int stateCounter;
    private static int stateSlot = 1;

    @Override
    public final IBinder onBind(Intent intent) {
        int step = stateCounter + 75;
        stateSlot = step % 128;
        if (step % 2 == 0) {
            int quotient = 17 / 0;
        }
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int step = stateCounter + 79;
        stateSlot = step % 128;
        decode(new char[0]).intern();
        Integer.valueOf(flags);
        Integer.valueOf(startId);
        String str = null;
        // The framework may deliver a null intent, so the action is read only when an intent is
        // present.
        if (intent != null) {
            int next = stateSlot + 31;
            stateCounter = next % 128;
            str = intent.getAction();
            if (next % 2 != 0) {
            }
        }
        // Any other action, or a null one, is ignored; the URL extra itself may be null and is
        // emitted as it is.
        if ((str != null) && str.equals("action_show_banking_notification")) {
            PublishSubject<Result<String>> eventSubject = bankUrlSubject;
            String stringExtra = intent.getStringExtra("extra_bank_url");
            Preconditions2.checkNotNullParameter(eventSubject, "$this$onNextSuccess");
            eventSubject.onNext(new Result.SuccessResult<>(stringExtra));
        }
        // 2 is Service.START_NOT_STICKY: if the process is killed, the service is not recreated
        // until another start request arrives.
        return 2;
    }

    static {
        initKeys();
        bankUrlSubject = PublishSubject.create();
        int step = stateSlot + 33;
        stateCounter = step % 128;
    }

    /**
     * str must be non-null, since equals is called on it after the start request is issued.
     */
    public static void showBankingNotification(Context context, String str) {
        Intent intent = new Intent(context, BrowserNotificationService.class);
        intent.putExtra("extra_bank_url", str);
        intent.setAction("action_show_banking_notification");
        context.startService(intent);
        if (!str.equals(lastBankUrl)) {
            int step = stateCounter + 95;
            stateSlot = step % 128;
            // The event fires only when the URL differs from lastBankUrl; the service is started
            // either way.
            KoinJavaComponent.get(TelemetryReporter.class, null, null).track("safe_banking_flyer_activated");
            if (step % 2 == 0) {
            }
        }
        int step = stateSlot + 17;
        stateCounter = step % 128;
        if (step % 2 != 0) {
        }
    }

    static void initKeys() {
        keyA = '\u449e';
        keyB = '\u69a3';
        keyC = '\ud958';
        keyD = '\u06b6';
    }

    /**
     * Reads the input two chars at a time, so its length must be even, and passes each pair
     * through CharCipher.decipher with the four keys set by initKeys.
     */
    private static String decode(char[] encoded) {
        if (encoded.length == 0) return "";
        int step = stateSlot + 113;
        stateCounter = step % 128;
        char[] output = new char[encoded.length];
        char[] pair = new char[step % 2 != 0 ? 3 : 2];
        int index = 0;
        while (index < encoded.length) {
            pair[0] = encoded[index];
            int next = index + 1;
            pair[1] = encoded[next];
            CharCipher.decipher(pair, keyA, keyB, keyC, keyD);
            output[index] = pair[0];
            output[next] = pair[1];
            index += 2;
        }
        // The first decoded char holds the length of the text that follows
        int length = output[0];
        String str = new String(output, 1, length);
        int tail = stateSlot + 111;
        stateCounter = tail % 128;
        if (tail % 2 == 0) {
            return str;
        }
        ((BrowserNotificationService) null).baseHashCode();
        return str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
