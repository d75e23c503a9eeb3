package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

public final class SignInResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The loop runs until this end offset; unknown field ids are skipped.
    int start = SafeParcelReader.validateObjectHeader(parcel);
    int value = 0;
    zat atValue = null;
    while (parcel.dataPosition() < start) {
      int position = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(position)) {
        case 1:
          {
            value = SafeParcelReader.readInt(parcel, position);
            break;
          }
        case 2:
          {
            atValue = SafeParcelReader.createParcelable(parcel, position, zat.CREATOR);
            break;
          }
        default:
          SafeParcelReader.skipUnknownField(parcel, position);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, start);
    // A missing field 1 gives 0 and a missing field 2 gives null.
    return new zai(value, atValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zai[size];
  }
}
