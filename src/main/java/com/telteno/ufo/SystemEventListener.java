/*
 * Turns system broadcasts into start-type codes that are sent to UltralightService, which is
 * started as a foreground service. Media mount/unmount, package add/remove, power, screen and boot
 * events each map to one code. Six of the eight branches first check a boolean setting. That
 * setting is read through UltralightSettings.from(context) when ScannerController.instance is
 * null, otherwise through UltralightSettings.get(). Unmount and removal are always forwarded.
 */
package com.telteno.ufo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import app.core.ScannerController;
import app.core.UltralightSettings;

public class SystemEventListener extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent i) {
		
		// The receiver can be invoked with neither value, so it does nothing rather than fail.
		if(context == null || i == null)
			return;
		
		final String action = i.getAction();
		final Uri data = i.getData();
		
		if(Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
			if(data != null) {
				String mountPoint = data.getPath();
				// An empty or null path gives no mount point to scan, so the event is dropped.
				if(mountPoint != null && !"".equals(mountPoint)) {
					boolean scanEnabled = ScannerController.instance == null ? UltralightSettings.from(context).getBoolean("ULSETT_a2") : UltralightSettings.get().getBoolean("ULSETT_a2");
					if(scanEnabled){
						Intent startService = new Intent(context, UltralightService.class);
						startService.putExtra("extra_data_starttype", 3);
						startService.putExtra("extra_data_mountpoint", mountPoint);
						ContextCompat.startForegroundService(context, startService);
					}
				}
			}
		}
		else if(action.equals(Intent.ACTION_PACKAGE_ADDED)) {
			// True when the package is being replaced by an update; it is forwarded as
			// extra_data_is_update.
			boolean isUpdate = i.getBooleanExtra(Intent.EXTRA_REPLACING, false);
			if(data != null) {
				// For package: URIs the scheme-specific part is the package name, e.g.
				// package:com.example gives com.example.
				String pkg = data.getEncodedSchemeSpecificPart();
				if(pkg != null && !"".equals(pkg)) {
					boolean scanEnabled = ScannerController.instance == null ? UltralightSettings.from(context).getBoolean("ULSETT_a1") : UltralightSettings.get().getBoolean("ULSETT_a1");
					if(scanEnabled){
						Intent startService = new Intent(context, UltralightService.class);
						startService.putExtra("extra_data_starttype", 2);
						startService.putExtra("extra_data_pkgname", pkg);
						startService.putExtra("extra_data_is_update", isUpdate);
						ContextCompat.startForegroundService(context, startService);
					}
				}
			}
		}
		else if(Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
			if(data != null) {
				String mountPoint = data.getPath();
				if(mountPoint != null && !"".equals(mountPoint)) {
					Intent startService = new Intent(context, UltralightService.class);
					// Code -4 is sent without checking any setting, unlike mount, which needs
					// ULSETT_a2.
					startService.putExtra("extra_data_starttype", -4);
					startService.putExtra("extra_data_mountpoint", mountPoint);
					ContextCompat.startForegroundService(context, startService);
				}
			}
		}
		else if(Intent.ACTION_PACKAGE_REMOVED.equals(action) || Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {
			boolean isUpdate = i.getBooleanExtra(Intent.EXTRA_REPLACING, false);
			// Removals that are part of a replacement are skipped, so an update reaches the
			// service only through the added event with isUpdate true.
			if(!isUpdate && data != null) {
				String pkg = data.getEncodedSchemeSpecificPart();
				if(pkg != null && !"".equals(pkg)) {
					Intent startService = new Intent(context, UltralightService.class);
					startService.putExtra("extra_data_starttype", -3);
					startService.putExtra("extra_data_pkgname", pkg);
					ContextCompat.startForegroundService(context, startService);
				}
			}
		}
		else if(Intent.ACTION_POWER_CONNECTED.equals(action)) {
			setPowerState(context, true);
		}
		else if(Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
			setPowerState(context, false);
		}
		else if(action.equals(Intent.ACTION_SCREEN_OFF)) {
			// Screen off sends -5 and screen on sends -6, both gated by ULSETT_a1 inside
			// sendStartType.
			sendStartType(context, -5);
		}
		else if(action.equals(Intent.ACTION_SCREEN_ON)) {
			sendStartType(context, -6);
		}
		else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			// Boot uses its own setting, ULSETT_a11, and sends -10 with no other extras.
			boolean scanEnabled = ScannerController.instance == null ? UltralightSettings.from(context).getBoolean("ULSETT_a11") : UltralightSettings.get().getBoolean("ULSETT_a11");
			if(scanEnabled) {
				Intent startService = new Intent(context, UltralightService.class);
				startService.putExtra("extra_data_starttype", -10);
				ContextCompat.startForegroundService(context, startService);
			}
		}
	}
	/**
	 * Starts the service with only a start type when ULSETT_a1 is true; otherwise it does nothing.
	 */
	private static final void sendStartType(Context context,int startType){
		boolean scanEnabled = ScannerController.instance == null ? UltralightSettings.from(context).getBoolean("ULSETT_a1") : UltralightSettings.get().getBoolean("ULSETT_a1");

		if (scanEnabled) {
			Intent startService = new Intent(context, UltralightService.class);
			startService.putExtra("extra_data_starttype", startType);
			ContextCompat.startForegroundService(context, startService);
		}
	}

	private static final void setPowerState(Context context, boolean state){
		boolean scanEnabled = ScannerController.instance == null ? UltralightSettings.from(context).getBoolean("ULSETT_a1") : UltralightSettings.get().getBoolean("ULSETT_a1");

		if (scanEnabled){
			// Connected maps to -7 and disconnected to -8.
			int scanType = state ? -7 : -8;
			Intent startService = new Intent(context, UltralightService.class);
			startService.putExtra("extra_data_starttype", scanType);
			ContextCompat.startForegroundService(context, startService);
		}


	}

	}
