package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class MeasurementServiceClient extends BaseGmsClient {
    public MeasurementServiceClient(Context context, Looper looper, BaseServiceClient.ConnectionListener connectionListener,
            BaseServiceClient.FailureListener failureListener) {
        super(context, looper, 93, connectionListener, failureListener, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields a null interface rather than a proxy around nothing.
        if (binder == null) {
            return null;
        }
        // This descriptor must match getServiceDescriptor, or the local lookup fails and every
        // call goes through the proxy.
        IInterface iInterface = binder
                .queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (iInterface instanceof MeasurementService) {
            return (MeasurementService) iInterface;
        }
        // The binder has no matching local object, so calls are wrapped in a proxy over the
        // binder.
        return new MeasurementServiceProxy(binder);
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }
}
