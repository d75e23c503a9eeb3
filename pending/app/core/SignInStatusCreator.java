package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;

public final class SignInStatusCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int start = SafeParcelReader.validateObjectHeader(parcel);
    int value1 = 0;
    ConnectionResult connectionResult = null;
    zav zavResult = null;
    while (parcel.dataPosition() < start) {
      int position = SafeParcelReader.readHeader(parcel);
      // Fields are matched by id, so their order in the parcel does not matter.
      switch (SafeParcelReader.getFieldId(position)) {
        case 1:
          value1 = SafeParcelReader.readInt(parcel, position);
          break;
        case 2:
          connectionResult =
              SafeParcelReader.createParcelable(
                  parcel, position, ConnectionResult.CREATOR);
          break;
        case 3:
          zavResult = SafeParcelReader.createParcelable(parcel, position, zav.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, position);
      }
    }
    // Throws if reading ended anywhere other than the object's end offset.
    SafeParcelReader.ensureAtEnd(parcel, start);
    // Absent fields pass through as 0 or null.
    return new zak(value1, connectionResult, zavResult);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zak[size];
  }
}
