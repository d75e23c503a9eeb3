package com.telteno.antitheft.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import org.koin.core.context.GlobalContext;

import app.core.FeatureController;

/**
 * The device administrator receiver of the finder and app control. Enabling or disabling it
 * refreshes the {@link FeatureController}'s active state.
 */
public final class OnDeviceAdminActionReceiver extends DeviceAdminReceiver {

    @Override
    public void onEnabled(Context context, Intent intent) {
        refresh();
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        refresh();
    }

    private static void refresh() {
        if (GlobalContext.getOrNull() == null) {
            return;
        }
        FeatureController deviceAdmin = GlobalContext.get().getKoin().getRootScope()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureController.class), null, null);
        deviceAdmin.start();
    }
}
