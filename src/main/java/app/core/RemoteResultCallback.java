package app.core;

import android.os.IInterface;

/**
 * Result receiver binder of the measurement service's screen-observer and session-token calls.
 */
public interface RemoteResultCallback extends IInterface {
}
