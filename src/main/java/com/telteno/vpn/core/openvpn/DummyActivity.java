/*
 * Logs its creation and finishes at once, without showing anything.
 */
package com.telteno.vpn.core.openvpn;

import android.app.Activity;
import android.os.Bundle;

import app.core.AppLogger;

public class DummyActivity extends Activity {
    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppLogger.logInfo("DummyActivity", "onCreate");
        finish();
    }
}
