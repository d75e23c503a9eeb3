package com.telteno.ufo.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telteno.ufo.UltralightService;

import app.core.NetworkStateMonitor;
import androidx.core.content.ContextCompat;

/**
 * Registered by UltralightService for connectivity changes: when the connection type changes,
 * the service is told to reschedule its idle-time tasks (start type -9).
 */
public class NetworkStateChangeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (context == null || intent == null) {
			return;
			}
		if (NetworkStateMonitor.getInstance().updateConnectionType(context)) {
			Intent startService = new Intent(context, UltralightService.class);
			startService.putExtra("extra_data_starttype", -9);
			ContextCompat.startForegroundService(context, startService);
			}
		}

	}
