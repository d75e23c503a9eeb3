package app.core;

import android.os.IInterface;

/**
 * Event-interceptor binder handed to the measurement service.
 */
public interface ParcelableCallback extends IInterface {
}
