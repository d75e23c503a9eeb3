/*
 * Binder interface with one call that passes a GetServiceRequest together with an
 * IServiceCallbacks object.
 */
package app.core;

import android.os.IInterface;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface IGmsServiceBroker extends IInterface {

    void getService(IServiceCallbacks iServiceCallbacks, GetServiceRequest GetServiceRequest);
}
