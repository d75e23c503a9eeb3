package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Reading stops at the object's end offset, and ensureAtEnd throws if the position misses it.
    int start = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList<String> value1 = null;
    String value2 = null;
    while (parcel.dataPosition() < start) {
      int position = SafeParcelReader.readHeader(parcel);
      int type = SafeParcelReader.getFieldId(position);
      switch (type) {
        case 1:
          value1 = SafeParcelReader.createStringList(parcel, position);
          break;
        case 2:
          value2 = SafeParcelReader.createString(parcel, position);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, position);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, start);
    // Either value stays null when its field is absent from the parcel.
    return new zag(value1, value2);
  }

  @Override
  public final Object[] newArray(int size) {
    return new zag[size];
  }
}
