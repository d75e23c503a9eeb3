package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

    abstract class Stub extends VpnServiceStub implements InstallReferrerService {
        public static final class Proxy extends VpnServiceProxy implements InstallReferrerService {
            public Proxy(IBinder binder) {
                // Stub and Proxy must pass the same descriptor string.
                super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            }

            @Override
            public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
                Parcel parcel = this.obtainData();
                // Writes a 1 to mark a present Bundle. bundle must not be null, since
                // writeToParcel is called on it.
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
                parcel = this.call(parcel);
                Parcelable.Creator creator = Bundle.CREATOR;
                Bundle result;
                // The reply begins with a presence flag: 0 means no Bundle, and anything else
                // means one follows.
                if (parcel.readInt() == 0) {
                    result = null;
                } else {
                    result = (Bundle)creator.createFromParcel(parcel);
                }

                // Recycled only after the result has been read out of it.
                parcel.recycle();
                return result;
            }
        }

        public Stub() {
            super("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        }
    }
}
