package com.telteno.ucf.services.push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import app.core.CosmosSyncController;
import app.core.EligibilityBuilders;
import app.core.Preferences;
import app.core.ProtectionSettings;
import app.core.PushMessageObserver;
import app.core.TelemetryReporter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Push messages that FCM hands over reach the cosmos observer, which acts on its two message types. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushManagerTest {

    @After
    public void stop() {
        GlobalContext.stop();
    }

    private static Bundle message(String type) {
        Bundle bundle = new Bundle();
        if (type != null) bundle.putString("pns_message_type_id", type);
        return bundle;
    }

    @Test
    public void settingsRefreshPushFetchesCosmosSettingsAndOtherPushesDoNot() {
        Application app = RuntimeEnvironment.getApplication();
        KoinApplication koin = KoinApplication.create();
        KoinExtKt.androidContext(koin, app);
        GlobalContext.start(koin.modules(EligibilityBuilders.getBuilders()));
        Object push = koin.getKoin().getRootScope().get(Reflection.getOrCreateKotlinClass(Preferences.class), null, null);
        List<String> calls = new ArrayList<>();
        CosmosSyncController cosmos = (CosmosSyncController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CosmosSyncController.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args != null && args.length > 0 ? " " + args[0] : ""));
                    return null;
                });
        TelemetryReporter telemetry = (TelemetryReporter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {TelemetryReporter.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args != null && args.length > 0 ? " " + args[0] : ""));
                    return null;
                });
        ((ProtectionSettings) push).subscribe(new PushMessageObserver(cosmos, telemetry));

        ((Preferences) push).handleMessage(message("cosmos.node.deleted"));
        ((Preferences) push).handleMessage(message(null));
        ((Preferences) push).handleMessage(message("db_marketing"));
        assertEquals(List.of(), calls);
        ((Preferences) push).handleMessage(message("cosmos.settings.refresh"));
        assertEquals(List.of("retrieveSettings false", "track digi_parenting_cosmos_refresh_push_msg_received_action"), calls);
    }
}
