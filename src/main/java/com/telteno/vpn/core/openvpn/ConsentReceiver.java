/*
 * Handles the answer from the VPN consent screen that the service launches with this receiver,
 * delivered on the service's handler. It first drops the activity-lifecycle hook that keeps
 * re-showing the prompt, then starts the VPN, leaves it pending, or turns the requested state off.
 * A result of -1, the value of Activity.RESULT_OK, starts the VPN if it is still requested. Code 3
 * while the VPN is on retries only after a long enough prompt. Every other case requests VPN off,
 * and code 2 also reports an always-on VPN block.
 */
package com.telteno.vpn.core.openvpn;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.telteno.vpn.sdk.FSVpn;

import app.core.AppLogger;
import app.core.VpnServiceApi;

class ConsentReceiver extends ResultReceiver {
    private OpenVpnService service;

    ConsentReceiver(OpenVpnService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Once any result arrives the prompt is no longer pending; clearing the field also lets
        // the next startVpn register a fresh hook.
        if (service.lifecycleCallbacks != null) {
            service.getApplication().unregisterActivityLifecycleCallbacks(
                    service.lifecycleCallbacks);

            service.lifecycleCallbacks = null;
        }

        AppLogger.debug(decode("").intern(),
                "consent result: " + resultCode);
        if (resultCode != -1) {
            if (resultCode == 3) {
                if (OpenVpnService.stateMachine().isVpnOn()) {
                    if (resultData != null) {
                        long duration = resultData.getLong("duration");
                        // Only a duration above 1000 retries: 1500 calls startVpn, while 800 or a
                        // missing bundle returns with the VPN still requested but not started.
                        if (duration > 1000L) {
                            service.startVpn();
                        }
                    }
                    return;
                }
            }

            // Reached by every result except -1 and except code 3 while the VPN is on.
            OpenVpnService.stateMachine().requestVpnState(false,
                    VpnServiceApi.DisconnectReason.consentPrompt);

            if (resultCode == 2) {
                OpenVpnService.notifier.
                        onError(FSVpn.EventHandler.VpnError.BLOCKED_BY_ALWAYS_ON_VPN_APP);
            }
        } else {
            if (OpenVpnService.stateMachine().isVpnOn()) {
                service.startVpn();
            } else {
                AppLogger.warn(decode("").intern(),
                        "consent given but vpn off, ignoring");
            }
        }
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        if (chars.length == 0) {
            return "";
        }
        char seed = chars[0];
        char[] decoded = new char[chars.length - 1];

        int index = 1;
        while (index < chars.length) {
            decoded[index - 1] = (char) (int) (chars[index] ^ index * seed ^ 0xe565ab9874d6c42bL);
            index++;
        }
        return new String(decoded);
    }
}
