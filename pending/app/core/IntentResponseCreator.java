package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zaa;

public final class IntentResponseCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned value is the offset where the object ends, so it bounds the loop below.
    int start = SafeParcelReader.validateObjectHeader(parcel);
    int value1 = 0;
    Intent intentValue = null;
    int value2 = 0;
    // Fields are matched by id, not order; unknown ids are skipped.
    while (parcel.dataPosition() < start) {
      int position = SafeParcelReader.readHeader(parcel);
      int type = SafeParcelReader.getFieldId(position);
      switch (type) {
        case 1:
          value2 = SafeParcelReader.readInt(parcel, position);
          break;
        case 2:
          value1 = SafeParcelReader.readInt(parcel, position);
          break;
        case 3:
          intentValue = SafeParcelReader.createParcelable(parcel, position, Intent.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, position);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, start);
    // Field 1 becomes the first constructor argument and field 2 the second; missing fields stay 0
    // or null.
    return new zaa(value2, value1, intentValue);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zaa[size];
  }
}
