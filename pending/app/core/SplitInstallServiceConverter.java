/*
 * Turns a binder into the split-install service. If the binder holds a local object of the service
 * interface under the protocol descriptor, that object is returned directly; otherwise calls go
 * through a new proxy. A null binder yields null.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public final class SplitInstallServiceConverter implements BinderConverter {
    public static final BinderConverter INSTANCE = new SplitInstallServiceConverter();

    private SplitInstallServiceConverter() {
    }

    @Override
    public final Object convert(IBinder iBinder) {
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
            if (queryLocalInterface instanceof SplitInstallServiceInterface) {
                return (SplitInstallServiceInterface) queryLocalInterface;
            }
            return new SplitInstallServiceProxy(iBinder);
        }
        return null;
    }
}
