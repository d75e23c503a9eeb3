package app.core;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends BinderStubBase implements SignInCallbacks2 {

  /**
   * The descriptor must match the interface token the remote caller writes, or the transaction is
   * rejected.
   */
  public SignInCallbacksStub() {
    super("com.google.android.gms.signin.internal.ISignInCallbacks");
  }

  @Override
  public final boolean dispatchTransaction(int id, Parcel functionParams, Parcel out, int upperCode) {
    // Codes 3, 4, 6, 7 and 9 read their arguments and then drop them; only code 8 reaches
    // onResponse.
    switch (id) {
      case 3:
        {
          // Reads must follow the sender's write order: the connection result first, then the
          // response.
          ConnectionResult connectionResult = ParcelUtils.readParcelable(functionParams, ConnectionResult.CREATOR);
          zaa signInResponse = ParcelUtils.readParcelable(functionParams, zaa.CREATOR);
          break;
        }
      case 4:
        {
          Status status = ParcelUtils.readParcelable(functionParams, Status.CREATOR);
          break;
        }
      case 6:
        {
          Status status = ParcelUtils.readParcelable(functionParams, Status.CREATOR);
          break;
        }
      case 7:
        {
          Status status = ParcelUtils.readParcelable(functionParams, Status.CREATOR);
          GoogleSignInAccount account = ParcelUtils.readParcelable(functionParams, GoogleSignInAccount.CREATOR);
          break;
        }
      case 8:
        zak response = ParcelUtils.readParcelable(functionParams, zak.CREATOR);
        onResponse(response);
        break;
      case 9:
        {
          zag status = ParcelUtils.readParcelable(functionParams, zag.CREATOR);
          break;
        }
      // Unknown codes return false and write no reply.
      default:
        return false;
    }
    // Every handled code writes an empty no-exception reply, including those whose arguments are
    // dropped.
    out.writeNoException();
    return true;
  }
}
