package app.core;

import android.os.Bundle;

public interface PushCallback {
	void onSuccess();
	void onFailure(Bundle reason);
}
