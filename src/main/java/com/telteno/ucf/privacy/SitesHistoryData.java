/*
 * Wraps a list of site id strings so it can travel in an Android Parcel: writeToParcel stores the
 * list as one string list, and the nested Creator builds a new instance from it. Equality and
 * hashing follow the list's contents and order.
 */
package com.telteno.ucf.privacy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SitesHistoryData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();

    public List<String> siteIds;

    public SitesHistoryData(List<String> siteIds) {
        // A null list is rejected here with an exception.
        Intrinsics.checkParameterIsNotNull(siteIds, "siteIds");
        this.siteIds = siteIds;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SitesHistoryData)) {
            return false;
        }
        // Order matters, so lists [a, b] and [b, a] compare unequal.
        return Intrinsics.areEqual(siteIds, ((SitesHistoryData) other).siteIds);
    }

    @Override
    public final int hashCode() {
        return siteIds != null ? siteIds.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "SitesHistoryData(siteIds=" + siteIds + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeStringList(siteIds);
    }

    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "");
            // Reads back the single string-list write made by writeToParcel, so the two must stay
            // in step.
            return new SitesHistoryData((List) parcel.createStringArrayList());
        }

        @Override
        public final Object[] newArray(int size) {
            return new SitesHistoryData[size];
        }
    }
}
