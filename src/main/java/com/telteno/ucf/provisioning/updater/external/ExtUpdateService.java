/*
 * Exposes an UpdateManager2 binder so a bound client can request an update. setCallback stores the
 * client's callback, registers this service with the shared EventDispatcher, and starts
 * UpdaterService with service type 1. Later state, event or result values reach the callback
 * through dispatch, so each setCallback call yields at most one forwarded value.
 */
package com.telteno.ucf.provisioning.updater.external;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.telteno.ucf.provisioning.updater.UpdaterService;

import app.core.EventDispatcher;
import app.core.StateListener;
import app.core.UpdateCallback;
import app.core.UpdateManager2;

public class ExtUpdateService extends Service implements StateListener {

    /**
     * Null means no client is waiting; dispatch sets it back to null.
     */
    UpdateCallback updateCallback = null;

	// Passes the value to the registered callback once, then stops listening and forgets the callback.
	private void dispatch(int state) {
        // Even with no callback, the service unregisters so stray notifications stop arriving.
        if (updateCallback == null) {
            EventDispatcher.getInstance().remove(this);
            updateCallback = null;
        } else {
            try {
				updateCallback.onUpdateResult(state);
            } catch (RemoteException e) {
                EventDispatcher.getInstance().remove(this);
                updateCallback = null;
                return;
            }
            EventDispatcher.getInstance().remove(this);
            updateCallback = null;
        }
    }


	@Override
	public final void onStateChanged(int state) {
        // A value of 1 is not forwarded
        if (state != 1) {
            dispatch(state);
        }
	}

	@Override
	public final void onEvent(int event) {
        // A value of 1 is not forwarded
		if (event != 1) {
            dispatch(event);
        }
	}

	@Override
	public final void onResult(int result) {
        // Unlike states and events, a result of 1 is forwarded too.
        dispatch(result);
	}

    private UpdateManager2.Stub stub = new UpdateManager2.Stub() {

		@Override
		public final void setCallback(UpdateCallback callback) {
            updateCallback = callback;

            // Registration happens before startService, so values raised by the started updater
            // reach this listener.
            EventDispatcher.getInstance().add(ExtUpdateService.this);

            Intent intent = new Intent(ExtUpdateService.this, UpdaterService.class);
            intent.putExtra("com.telteno.updater.UpdaterService.SERVICE_TYPE", 1);
            startService(intent);
		}

    };

    @Override
    public IBinder onBind(Intent intent) {
        return stub;
	}

}
