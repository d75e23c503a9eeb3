/*
 * Receives Firebase Cloud Messaging callbacks and forwards them to the static PushCallback. A data
 * message is copied into a Bundle and passed to onMessage only when callback is set, the data is
 * non-empty, and the sender is null or equals senderId. Otherwise the message is dropped. A new
 * token triggers onRefreshRequested.
 */
package com.telteno.ucf.services.push.fcm;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import app.core.CharCipher;
import app.core.PushCallback;

public class FcmService extends FirebaseMessagingService {
    /**
     * Compared against RemoteMessage.getFrom(); a message from any other sender is dropped, while
     * a null sender is let through.
     */
    public static String senderId = "";
    private static char secondKey = '\u4569';
    private static char fourthKey = '\uc668';
    private static char thirdKey = '\uc366';
    private static char firstKey = '\uc574';
    public static PushCallback callback;

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        if (callback == null) {
            decode(new char[]{}).intern();
        } else {
            final String from = message.getFrom();
            Map<String, String> map;
            map = message.getData();
            final Bundle bundle2;
            bundle2 = new Bundle();
            // Every data entry is copied as a string extra; the loop exits only by returning after
            // a delivery or drop, or by breaking once the entries run out.
            final Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    final Map.Entry<String, String> entry = iterator.next();
                    bundle2.putString(entry.getKey(), entry.getValue());
                } else {
                    // A message with no data entries reaches the break and is not delivered.
                    if (!bundle2.isEmpty()) {
                        readExtras(bundle2);
                        if (from != null && !from.equals(senderId)) {
                            decode(new char[]{}).intern();
                            return;
                        }
                        FcmService.callback.onMessage(bundle2);
                        return;
                    }
                    break;
                }
            }
            decode(new char[]{}).intern();
        }
    }

    @Override
    public final void onDeletedMessages() {
        super.onDeletedMessages();
        decode(new char[]{}).intern();
    }

    @Override
    public final void onNewToken(final String s) {
        super.onNewToken(s);
        decode(new char[]{}).intern();
        // Unlike onMessageReceived, this dereferences callback without a null check, so callback
        // must be assigned before a token arrives.
        FcmService.callback.onRefreshRequested();
    }

    private static void readExtras(final Bundle bundle) {
        final Iterator<String> iterator = bundle.keySet().iterator();
        while (iterator.hasNext()) {
            bundle.get(iterator.next());
        }
        decode(new char[]{}).intern();
    }

    // Decodes an encoded string literal; the first decoded char holds the length (blanked: empty
    // gives "").
    private static String decode(char[] data) {
        if (data.length == 0) return "";
        char[] decoded = new char[data.length];
        char[] pair = new char[2];
        // Data is consumed in pairs, so an odd length makes data[next] throw on the last step.
        for (int i = 0; i < data.length; i += 2) {
            pair[0] = data[i];
            int next = i + 1;
            pair[1] = data[next];
            CharCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);
            decoded[i] = pair[0];
            decoded[next] = pair[1];
        }
        char length = decoded[0];
        // Throws if the stored length exceeds data.length - 1, since the string starts at index 1.
        return new String(decoded, 1, length);
    }
}
