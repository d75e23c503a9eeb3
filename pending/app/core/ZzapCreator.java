/*
 * Rebuilds a zzap from a SafeParcelable parcel. It scans field headers up to the end offset taken
 * from the object header, keeps field 2 as the Bundle and skips every other field.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.measurement.internal.zzap;

public final class ZzapCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(final int n) {
        return new zzap[n];
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Any field other than 2 is skipped. If field 2 appears twice, the later Bundle wins;
            // if it is absent, the zzap is built with null.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzap(bundle);
    }
}
