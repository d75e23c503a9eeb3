/*
 * Binder callback interface with three entry points, each taking an int code followed by either a
 * binder with extra parameters or a Bundle alone.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.zzi;

public interface IServiceCallbacks extends IInterface {
    void onPostInitComplete(int success, IBinder binder, zzi params);
    void onStatusBundle(int statusCode, Bundle bundle);
    void onPostInitWithBundle(int statusCode, IBinder binder, Bundle params);
}
