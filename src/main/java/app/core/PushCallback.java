package app.core;

import android.os.Bundle;

/**
 * What FcmService hands on: each FCM data message, and a token refresh.
 */
public interface PushCallback {
	void onMessage(Bundle bundle);
	void onRefreshRequested();
}
