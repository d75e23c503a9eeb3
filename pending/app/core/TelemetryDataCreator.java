/*
 * Rebuilds TelemetryData from a safe-parcel encoding. It reads an end position and walks the field
 * headers until the parcel reaches that position, keeping field 1 as an int and field 2 as a list
 * of MethodInvocation.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.MediaBrowserCompat$CustomActionResultReceiver(parcel);
        int i = 0;
        // Absent fields leave these at 0 and null, and a field that appears twice keeps its last
        // value.
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.write(parcel);
            switch (SafeParcelReader.write(header)) {
                case 1:
                    i = SafeParcelReader.MediaSessionCompat$QueueItem(parcel, header);
                    break;
                case 2:
                    arrayList = SafeParcelReader.write(parcel, header, MethodInvocation.CREATOR);
                    break;
                default:
                    // Any other field id goes to this reader call with its header and is not kept.
                    SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
                    break;
            }
        }
        SafeParcelReader.RemoteActionCompatParcelizer(parcel, end);
        return new TelemetryData(i, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TelemetryData[i];
    }
}
