package com.telteno.ucf.services.push.fcm;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import app.core.PushCallback;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** FCM data messages handed on to the push routing, only from the configured sender. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FcmServiceTest {

    private final List<Bundle> messages = new ArrayList<>();
    private int refreshes;

    private static RemoteMessage message(String from, String... data) {
        Bundle bundle = new Bundle();
        if (from != null) bundle.putString("from", from);
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }

    @After
    public void reset() {
        FcmService.callback = null;
        FcmService.senderId = "";
    }

    @Test
    public void dataFromSenderIsHandedOnAndOthersAreDropped() {
        FcmService.senderId = "1234";
        FcmService.callback = new PushCallback() {
            @Override public void onMessage(Bundle bundle) { messages.add(bundle); }
            @Override public void onRefreshRequested() { refreshes++; }
        };
        FcmService service = new FcmService();
        service.onMessageReceived(message("1234", "pns_message_type_id", "cosmos.settings.refresh", "message_to_user", "locate"));
        service.onMessageReceived(message("999", "pns_message_type_id", "cosmos.node.deleted"));
        service.onMessageReceived(message("1234"));
        service.onNewToken("tok");

        assertEquals(1, messages.size());
        assertEquals("cosmos.settings.refresh", messages.get(0).getString("pns_message_type_id"));
        assertEquals("locate", messages.get(0).getString("message_to_user"));
        assertEquals(1, refreshes);
    }
}
