package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.signin.internal.zai;

public final class SignInServiceProxy extends BinderProxyBase implements IInterface {
  SignInServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.signin.internal.ISignInService");
  }

  public final void signIn(zai request, SignInCallbacks2 callbacks) throws RemoteException {
    Parcel request1 = obtainAndWriteInterfaceToken();
    ParcelUtils.writeParcelable(request1, request);
    ParcelUtils.writeStrongInterface(request1, callbacks);
    // Code 12 must match the service's method; the request is written before the callbacks binder.
    transactAndReadException(12, request1);
  }
}
