package com.telteno.ufo;

import android.app.Notification;
import android.app.Service;

import app.core.ScannerController;

public abstract class UltraLightServiceBase extends Service {
	
	protected abstract void onForegroundChanged();
	
	private boolean foreground;
	
	@Override
	public void onCreate() {
		super.onCreate();
		}
	
	protected final boolean isForeground() {
		return foreground;
		}
	
	/**
	 * When ScannerController.enabled is set, the platform call is skipped, but the flag and
	 * callback still update.
	 */
	public final void stopServiceForeground() {
		if(!ScannerController.enabled)
			super.stopForeground(true);
		foreground = false;
		onForegroundChanged();
		}
	
	/**
	 * Unlike stopServiceForeground, this does not call onForegroundChanged.
	 */
	public final void startServiceForeground(int id, Notification notification) {
		if(!ScannerController.enabled)
			super.startForeground(id, notification);
		foreground = true;
		}
	
	}
