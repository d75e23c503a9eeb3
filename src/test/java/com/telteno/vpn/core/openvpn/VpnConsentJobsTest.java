package com.telteno.vpn.core.openvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.VpnService;
import android.os.Looper;

import com.telteno.vpn.sdk.FSVpn;
import com.telteno.vpn.sdk.FSVpnSdk;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVpnService;

import app.core.VpnApplication;
import app.core.VpnServiceApi;
import app.core.VpnStateMachine;

/**
 * The VPN system consent and the connect path on the Java side: the VPN SDK starts, the VPN
 * service is asked to connect, the consent activity asks the system (VpnService.prepare) and the
 * answer goes back to the service. The VPN SDK starts once per process: a sandbox of its own (the
 * instrumented package, which does not exist, keys it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "vpnconsent.sandbox")
public class VpnConsentJobsTest {

    @Test
    public void consentGivenReachesTheCertificateCheckAndAConsentClosedAtOnceIsReportedAsAnotherAlwaysOnVpn() {
        Application app = RuntimeEnvironment.getApplication();
        FSVpn vpn = FSVpnSdk.initialize(app, new FSVpn.AppCallbacks() {
            @Override
            public Notification getVpnServiceNotification() {
                return new Notification.Builder(app, "vpn").build();
            }

            @Override
            public int getVpnServiceNotificationId() {
                return 1;
            }

            @Override
            public boolean isVpnServiceNotificationShared() {
                return false;
            }
        });
        List<VpnServiceApi.DisconnectReason> turnedOff = new ArrayList<>();
        VpnApplication.getStateMachine().addStateCallback((on, reason) -> {
            if (!on) turnedOff.add(reason);
        });

        // the licence: without the backend's server config and a certificate the app cannot turn the VPN on
        assertFalse(vpn.setVpnEnabled(true));
        assertFalse(vpn.isVpnEnabled());

        // the system starts the service as the always-on VPN, and the app binds to it
        OpenVpnService service = Robolectric.buildService(OpenVpnService.class).create().get();
        service.onStartCommand(new Intent(VpnService.SERVICE_INTERFACE), 0, 1);
        assertTrue(vpn.isVpnEnabled());
        service.onBind(new Intent("com.telteno.vpn.ACTION_BIND"));

        // no consent yet: the consent activity asks the system
        Intent consent = shadowOf(app).getNextStartedActivity();
        assertEquals(VpnConsentActivity.class.getName(), consent.getComponent().getClassName());
        ActivityController<VpnConsentActivity> activity = Robolectric.buildActivity(VpnConsentActivity.class, consent).create().start().resume();
        ShadowActivity.IntentForResult prompt = shadowOf(activity.get()).getNextStartedActivityForResult();
        assertEquals(1313, prompt.requestCode);

        // the user allows: the service starts the VPN, whose certificate check refuses (none came from the backend)
        ShadowVpnService.setPrepareResult(null);
        activity.pause();
        shadowOf(activity.get()).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.get().isFinishing());
        assertFalse(vpn.isVpnEnabled());
        assertEquals(java.util.Collections.singletonList(VpnServiceApi.DisconnectReason.cannotStart), turnedOff);

        // consent withdrawn, the VPN comes on again: a prompt the system closes at once means another app is the
        // always-on VPN (no user answers that fast), which the app hears of
        List<FSVpn.EventHandler.VpnError> errors = new ArrayList<>();
        vpn.registerEventHandler((FSVpn.EventHandler) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {FSVpn.EventHandler.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onVpnError")) errors.add((FSVpn.EventHandler.VpnError) args[0]);
                    return null;
                }));
        ShadowVpnService.setPrepareResult(new Intent());
        service.onStartCommand(new Intent(VpnService.SERVICE_INTERFACE), 0, 2);
        ActivityController<VpnConsentActivity> again = Robolectric.buildActivity(VpnConsentActivity.class,
                shadowOf(app).getNextStartedActivity()).create().start().resume();
        prompt = shadowOf(again.get()).getNextStartedActivityForResult();
        shadowOf(again.get()).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vpn.isVpnEnabled());
        assertEquals(VpnServiceApi.DisconnectReason.consentPrompt, turnedOff.get(1));
        assertEquals(java.util.Collections.singletonList(FSVpn.EventHandler.VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP), errors);
    }
}
