/*
 * Service base that tracks its own foreground flag. The notification methods route to
 * startServiceForeground and stopServiceForeground. While ScannerController.enabled is true, the
 * platform foreground calls are skipped but the flag still changes. Every stop then calls the
 * subclass's stopIfIdle.
 */
package com.telteno.ufo;

import android.app.Notification;
import android.app.Service;

import app.core.ScannerController;

public abstract class UltraLightServiceBase extends Service {
	
	/**
	 * Called after each foreground exit so the subclass can stop itself when no work remains.
	 */
	protected abstract void stopIfIdle();
	
	private boolean foreground;
	
	@Override
	public void onCreate() {
		super.onCreate();
		}
	
	protected final boolean isForeground() {
		return foreground;
		}
	
	public final boolean isForegroundMode() {
		return foreground;
		}
	
	public final void exitForegroundMode() {
		stopServiceForeground();
		}
	
	/**
	 * The scan notifier shows its notification by putting the service in the foreground with it.
	 */
	public final void showNotification(int id, Notification notification) {
		startServiceForeground(id, notification);
		}
	
	public final void hideNotification() {
		stopServiceForeground();
		}
	
	public final void stopServiceForeground() {
		// Passing true removes the notification along with foreground state.
		if(!ScannerController.enabled)
			super.stopForeground(true);
		foreground = false;
		stopIfIdle();
		}
	
	public final void startServiceForeground(int id, Notification notification) {
		if(!ScannerController.enabled)
			super.startForeground(id, notification);
		foreground = true;
		}
	
	}
